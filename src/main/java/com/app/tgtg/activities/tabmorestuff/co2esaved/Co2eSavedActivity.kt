package com.app.tgtg.activities.tabmorestuff.co2esaved

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.ui.LoadingPopup
import com.adyen.checkout.card.DispatchClickListener
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity
import com.app.tgtg.customview.TGTGLoadingView
import databinding.ActivityCo2eSavedBinding
import dranonia.DranoNiaResponseHandler
import dranonia.ErrorHandler
import dranonia.FetchDataCoroutine
import extensions.observeLiveData
import kotlinx.coroutines.launch
import state.FetchState

/**
 * The CO2e the user saved and what it equals in electricity, phone charges, coffee and shower time.
 * A user who saved nothing yet sees the empty state, whose button leads to Discover.
 */
class Co2eSavedActivity : BaseActivity() {

    lateinit var binding: ActivityCo2eSavedBinding
    val viewModel: Co2eSavedViewModel by viewModels()

    fun loadingView(): TGTGLoadingView = binding.loadingView

    /** The popup kind of loading view, over the whole screen (DispatchingObserver's loading case). */
    val loadingPopup by lazy { LoadingPopup(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCo2eSavedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title.setText(R.string.co2e_saved_toolbar_title)
        binding.toolbar.backButton.setOnClickListener { onBackPressed() }
        // The info button (shown after a good load) opens the CO2e info popup.
        binding.toolbar.actionButton.setOnClickListener(DispatchClickListener(this, 11))

        viewModel.dranoNiaData.observeLiveData(this, DranoNiaResponseHandler(this))
        viewModel.errorEvent.observeLiveData(this, ErrorHandler(this, viewModel))
        viewModel.isLoading.observe(this) { if (it) loadingView().show() else loadingView().hide() }

        viewModel.isLoading.value = true
        viewModel.viewModelScope.launch { FetchDataCoroutine(viewModel).fetchData() }
        onContentReady()
    }

    /** The empty state with its action, or the error panel for any other state. */
    fun showError(state: FetchState) {
        loadingView().hide()
        binding.contentLayout.visibility = View.GONE
        binding.toolbar.actionButton.visibility = View.GONE
        if (state is FetchState.Empty) {
            binding.errorView.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
            binding.btnEmptyAction.setOnClickListener { state.action() }
        } else {
            binding.emptyLayout.visibility = View.GONE
            binding.errorView.showError(state)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
    }
}
