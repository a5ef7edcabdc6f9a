/*
 * Shows a horizontal, page-snapping list of money-saved entries, with a message that depends on
 * the entry in view. onCreate connects the view model's LiveData to the success action, the error
 * action and a loading popup. It then sets the loading flag and starts the fetch. Arrow clicks and
 * the scroll listener pass positions into updateMessage, which reads adapter.items.
 */
package com.app.tgtg.activities.tabmorestuff.telvarex

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.helpers.AppInfoUtils
import navigation.MainActivityNavigator
import com.app.tgtg.activities.BaseActivity
import app.telvarex.TelvaRexAdapter
import app.telvarex.TelvaRexErrorAction
import app.telvarex.TelvaRexItemClickListener
import app.telvarex.TelvaRexScrollListener
import app.telvarex.TelvaRexSuccessAction
import app.telvarex.fetchListItems
import app.ui.LoadingPopup
import analytics.AnalyticsEvent
import formatting.PriceFormatter
import extensions.observeLiveData
import com.app.tgtg.R
import databinding.MoneySavedBinding
import preferences.AppPreferences

class TelvaRexActivity : BaseActivity(), TelvaRexItemClickListener {

    lateinit var binding: MoneySavedBinding
    private val viewModel: TelvaRexViewModel by viewModels()
    lateinit var adapter: TelvaRexAdapter
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Created on first use, so the check in onDestroy may build it just to read isShowing.
     */
    val loadingPopup by lazy { LoadingPopup(this) }

    fun progress(): LoadingPopup = loadingPopup

    fun onFirstVisibleItemChanged(position: Int) = updateMessage(position)

    /**
     * Negative positions are ignored, but there is no upper bound check, so callers must pass an
     * index below adapter.items.size. An entry with magicBagCount 0 gets the no-bags text, and any
     * other count gets the estimate text.
     */
    fun updateMessage(position: Int) {

        if (position >= 0) {
            if (adapter.items[position].magicBagCount == 0) {
                binding.message.text = getString(R.string.money_saved_no_magic_saved)
            } else {
                binding.message.text = getString(R.string.money_saved_estimate_message)
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    // Moves the list to the previous entry
    override fun onDetailsClicked(position: Int) {
        // Position 0 has no previous entry. From position 3 the list scrolls to 2, and the message
        // switches to entry 2 without waiting for the scroll to end.
        if (position > 0) {
            if (adapter.items.size > (position - 1)) {
                binding.rvTelvaRex.smoothScrollToPosition(position - 1)
                updateMessage(position - 1)
            }
        }
    }

    // Moves the list to the next entry
    override fun onBagsClicked(position: Int) {
        // With 3 items, position 1 moves to 2, while position 2 fails the check because 3 > 3 is
        // false, so nothing happens.
        if (adapter.items.size > (position + 1)) {
            binding.rvTelvaRex.smoothScrollToPosition(position + 1)
            updateMessage(position + 1)
        }
    }

    override fun onBackPressed() {
        // When this is the task's only activity, it opens the main screen on the Discover tab with
        // a cleared back stack instead of leaving the app. Both branches then apply the slide
        // transition and finish.
        if (isTaskRoot) {
            MainActivityNavigator(this).apply {
                tab = MainActivityNavigator.Tab.DISCOVER
                clearBackStack = true
                start()
            }
        } else {
            super.onBackPressed()
        }
        overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MoneySavedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppInfoUtils.setWindowColor(window, this, R.color.background_beige)

        // LiveData delivers values only once the lifecycle is started, so these observers get
        // nothing before onCreate has assigned the adapter below.
        viewModel.telvaRexResponse.observeLiveData(this, TelvaRexSuccessAction(this))
        viewModel.loading.observe(this) {
            when (it) {
                true -> loadingPopup.show(binding.root)
                false -> loadingPopup.dismiss()
            }
        }
        viewModel.messageState.observeLiveData(this, TelvaRexErrorAction(this))

        binding.toolbar.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.btnNoMagicBagsSaved.setOnClickListener {
            onBackPressed()
        }

        binding.rvTelvaRex.addOnScrollListener(TelvaRexScrollListener(this))

        binding.toolbar.title.text = getString(R.string.money_saved_toolbar_title)
        binding.bottomNav.title.text = getString(R.string.money_saved_total_savings)
        binding.bottomNav.icon.setImageResource(R.drawable.ic_impact_money_saved)
        binding.bottomNav.amount.text = PriceFormatter.formatPrice(AppPreferences.loadImpact().telvaRex, 1)

        adapter = TelvaRexAdapter(this)

        binding.rvTelvaRex.setHasFixedSize(false)
        // reverseLayout is true, so the first item sits at the end edge and later items extend
        // backwards from it.
        layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, true)
        binding.rvTelvaRex.layoutManager = layoutManager

        PagerSnapHelper().attachToRecyclerView(binding.rvTelvaRex)

        binding.rvTelvaRex.adapter = adapter
        // Set before the fetch so that the loading observer shows the popup once the screen
        // starts.
        viewModel.isLoading.value = true
        viewModel.fetchListItems()

        viewModel.analytics.track(AnalyticsEvent.SCREEN_MONEY_SAVED)
        onContentReady()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a popup that is still showing so it does not outlive the activity's window.
        if (loadingPopup.isShowing) {
            loadingPopup.dismiss()
        }
    }
}
