package items

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.discover.BaseFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch.ScreenObserver
import app.model.ItemListEntry
import app.ui.LoadingPopup
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.manufacturers.FragmentManufacturerViewModel
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity
import com.app.tgtg.model.remote.item.response.Item
import databinding.FragmentManufacturerItemsBinding
import state.FetchState

/**
 * The parcel list: the parcels the server delivers, a page at a time as the list is scrolled down.
 * A tap on a parcel opens its details; the empty list's tooltip opens the parcels' about screen.
 */
class ManufacturerItemsFragment : BaseFragment(), ItemChangedCallback {
    var binding: FragmentManufacturerItemsBinding? = null
    val viewModel: FragmentManufacturerViewModel by viewModels()
    lateinit var adapter: ManufacturerItemAdapter

    /** Stays true while every parcel loaded so far is sold out. */
    var allSoldOut = true
    var hasNetworkError = false

    @JvmField
    val loadingPopup: Lazy<LoadingPopup> = lazy { LoadingPopup(requireActivity()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentManufacturerItemsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        adapter = ManufacturerItemAdapter(this, ArrayList())
        val layoutManager = LinearLayoutManager(requireContext())
        binding.rvItems.layoutManager = layoutManager
        binding.rvItems.adapter = adapter
        binding.rvItems.addOnScrollListener(EndlessScrollListener(this, PAGE_THRESHOLD, layoutManager, PagingCallback {}))
        binding.swipeRefreshLayout.setOnRefreshListener { loadItems() }
        viewModel.loading.observe(viewLifecycleOwner, ScreenObserver(this, 5))
        viewModel.errorState.observe(viewLifecycleOwner) { ErrorHandler(this).invoke(it) }
        loadItems()
    }

    /** Loads the list again from its first page. */
    fun loadItems() {
        hasNetworkError = false
        allSoldOut = true
        binding?.errorView?.visibility = View.GONE
        viewModel.reset()
        adapter.showFooter = false
        adapter.clear()
        showItems(viewModel.getItems())
    }

    /** Adds the parcels of [page] to the list once they arrive; a loading row shows until then. */
    fun showItems(page: LiveData<List<Item>>) {
        if (viewModel.currentPage != viewModel.startPage) adapter.showLoading()
        page.observe(viewLifecycleOwner) { items ->
            ItemsLoadedCallback(this).invoke(items.map { item -> ItemListEntry(item) { onItemClicked(it) } })
        }
    }

    override fun onItemClicked(item: Item?) {
        val activity = requireActivity()
        if (item == null) {
            activity.startActivity(Intent(activity, ManufacturerAboutActivity::class.java))
            return
        }
        activity.startActivity(
            Intent(activity, ManufacturerItemDetailsActivity::class.java)
                .putExtra("item_id", item.information.itemId)
                .putExtra("source", SOURCE)
        )
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    override fun onDestroyView() {
        if (loadingPopup.isInitialized()) loadingPopup.value.dismiss()
        binding = null
        super.onDestroyView()
    }

    companion object {
        /** Rows left below the last visible one when the next page is asked for. */
        const val PAGE_THRESHOLD = 5
        const val SOURCE = "Delivery_List"

        /** Ends loading and shows [state] in place of the list. */
        fun showError(fragment: ManufacturerItemsFragment, state: FetchState) {
            val binding = fragment.binding ?: return
            binding.swipeRefreshLayout.isRefreshing = false
            fragment.adapter.hideLoading()
            binding.placeholderView.visibility = View.GONE
            binding.errorView.showError(state)
        }
    }
}
