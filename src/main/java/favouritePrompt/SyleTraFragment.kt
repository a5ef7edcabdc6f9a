/*
 * Hosts the favourite prompt: on view creation it asks the activity-scoped view model for items,
 * then observes the item and view-state streams and wires the skip and continue buttons. binding
 * is set in onCreateView and must exist before onViewCreated and before the helpers that use
 * binding!!. The navigation helpers at the end leave the prompt for Discover.
 */
package favouritePrompt

import app.checkout.ViewStateObserver
import app.helpers.ActivityStarter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.app.tgtg.activities.login.favouritePrompt.FavouritePromptViewModel

import databinding.FragmentFavouritePromptBinding

import analytics.Analytics

import navigation.MainActivityNavigator

class SyleTraFragment : BaseSyleTraFragment() {

    lateinit var eventTrackingManager: Analytics

    var binding: FragmentFavouritePromptBinding? = null
    @JvmField var adapter: SyleTraAdapter? = null
    /**
     * Scoped to the activity, so other fragments in the same activity share this view model and
     * its LiveData.
     */
    val viewModel: FavouritePromptViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentFavouritePromptBinding.inflate(
            inflater,
            container,
            false,
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch starts before the observer is attached, but LiveData hands over its latest
        // value once observed, so a fast result is not lost.
        viewModel.getItems()
        viewModel.itemsLiveData.observe(
            viewLifecycleOwner,
            com.adyen.checkout.issuerlist.ObserverRouter(this, 5),
        )
        viewModel.viewStateLiveData.observe(viewLifecycleOwner, ViewStateObserver(this, 2))
        binding!!.btnSkip.setOnClickListener(com.adyen.checkout.card.DispatchClickListener(this, 3))
        binding!!.btnContinueFavourite.setOnClickListener(com.adyen.checkout.card.ClickDispatcher(this, 5))
    }

    fun showDiscoverTooltip(activity: Activity) {
        ActivityStarter(activity).apply {
            this.mode = ActivityStarter.Mode.FORCE_SHOW_DISCOVER
            this.flag = true
            start()
        }
    }

    /** After the picks are sent: on to Discover, as the only screen. */
    fun closePrompt(activity: Activity) {
        MainActivityNavigator(activity).apply {
            tab = MainActivityNavigator.Tab.DISCOVER
            clearBackStack = true
            start()
        }
    }

    /** Too few recommendations to choose from: the prompt is left out and Discover opens. */
    fun dismissPrompt(activity: Activity) = closePrompt(activity)
}
