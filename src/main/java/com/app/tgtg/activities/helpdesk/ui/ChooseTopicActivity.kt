/*
 * Shows the help-desk topic screen, where each of three rows passes a fixed entry of Models.faqs
 * to onTopicSelected through the view model's listener. The activity sets that listener to itself
 * in onCreate and clears it in onDestroy. onTopicSelected opens ChooseQuestionActivity with the
 * chosen Faq and a right-to-left slide, and back plays the opposite slide. The join row is hidden
 * when the view model holds an order.
 */
package com.app.tgtg.activities.helpdesk.ui

import analytics.AnalyticsEvent
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import base.BaseActivity
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.viewmodel.ChooseTopicViewModel
import databinding.HelpDeskChooseTopicBinding
import extensions.setOnClick
import app.helpers.AppInfoUtils
import listeners.ChooseTopicListener
import models.Faq

class ChooseTopicActivity : BaseActivity(), ChooseTopicListener {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
        finish()
    }

    val viewModel: ChooseTopicViewModel by viewModels()

    lateinit var binding: HelpDeskChooseTopicBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppInfoUtils.setStatusBarColor(window, this, R.color.background_beige)
        binding = HelpDeskChooseTopicBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must be set before any row is tapped, since every click handler goes through
        // viewModel.listener rather than calling onTopicSelected directly.
        viewModel.listener = this
        viewModel.tracker.trackScreen(AnalyticsEvent.SCREEN_HELPCENTER)
        // Keeps its place in the layout when hidden
        binding.layoutJoin.visibility = if (viewModel.orderLazy.value) View.INVISIBLE else View.VISIBLE
        // orderLazy is worked out on its first read and cached, so both lines see the same answer.
        binding.layoutJoin.isClickable = !viewModel.orderLazy.value
        binding.toolbar.title.text = getString(R.string.helpdesk_topic_toolbar_title)

        binding.myOrderLayout.setOnClick {
            // "My order" opens the DEFAULT_POSITION entry, "join" index 1 and "something else"
            // index 2, so Models.faqs needs at least three entries.
            viewModel.listener?.onTopicSelected(Models.faqs[DEFAULT_POSITION])
        }

        binding.somethingElseLayout.setOnClick {
            viewModel.listener?.onTopicSelected(Models.faqs[2])
        }

        binding.layoutJoin.setOnClick {
            viewModel.listener?.onTopicSelected(Models.faqs[1])
        }

        binding.toolbar.ivToolbarBack.setOnClick {
            onBackPressed()
        }

        addObservers()
    }

    override fun onTopicSelected(faq: Faq) {
        val intent = Intent(this, ChooseQuestionActivity::class.java)
        // ChooseQuestionViewModel reads this same "faq" key from its SavedStateHandle, which
        // viewModels() fills from the intent extras.
        intent.putExtra("faq", faq)
        startActivity(intent)
        this.overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }

    override fun onDestroy() {
        // Clears the reference so the view model, which can outlive this activity, stops holding
        // it.
        viewModel.listener = null
        super.onDestroy()
    }
}
