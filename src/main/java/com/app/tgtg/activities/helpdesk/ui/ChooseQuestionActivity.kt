/*
 * Lists the questions of one help category and opens the chosen one. onCreate takes the category
 * from ChooseQuestionViewModel and finishes with an error toast when it is missing. Otherwise it
 * logs the category screen and feeds the category's topics into a vertical RecyclerView through
 * QuestionAdapter and a QuestionClickHandler. Clicks come back through onCategoryClick, which
 * starts either store sign-up or AnswerActivity.
 */
package com.app.tgtg.activities.helpdesk.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.helpers.AppInfoUtils
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.viewmodel.ChooseQuestionViewModel
import com.app.tgtg.activities.storesignup.StoreSignupActivity
import databinding.HelpDeskChoseQuestionBinding
import helpdesk.CategoryClickListener
import helpdesk.QuestionAdapter
import faq.HelpCategory
import helpdeskui.BaseHelpDeskActivity
import helpdeskui.ToolbarBackClick
import helpdeskui.QuestionClickHandler
import extensions.setClickListener
import analytics.AnalyticsEvent

class ChooseQuestionActivity : BaseHelpDeskActivity(), CategoryClickListener {
    private val viewModel: ChooseQuestionViewModel by viewModels()

    private lateinit var binding: HelpDeskChoseQuestionBinding

    private lateinit var viewAdapter: QuestionAdapter

    private lateinit var onClick: QuestionClickHandler

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * With no selectedPosition the whole category opens in AnswerActivity under the "faq" extra. When
     * set, selectedPosition must index into topics or the lookup throws.
     */
    override fun onCategoryClick(category: HelpCategory) {
        // A topic of type 8 goes straight to the store sign-up flow
        val intent =
            if (category.selectedPosition != null && category.topics[category.selectedPosition!!].type == 8) {
                // SKIP_INTRO is set to true only on this path; AnswerActivity gets no such extra.
                Intent(this, StoreSignupActivity::class.java).putExtra("SKIP_INTRO", true)
            } else {
                Intent(this, AnswerActivity::class.java)
                    .putExtra("faq", category)
            }

        // This starts without a request code, so no result comes back here, unlike the navigations
        // out of AnswerActivity.
        startActivity(intent)
        overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(
            R.anim.slide_in_from_left_to_right,
            R.anim.slide_out_from_left_to_right
        )
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppInfoUtils.setStatusBarColor(window, this, android.R.color.white)
        binding = HelpDeskChoseQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (viewModel.faq == null) {
            Toast.makeText(this, getString(R.string.generic_err_undefined_error), Toast.LENGTH_SHORT)
                .show()
            finishAfterTransition()
            // The return keeps the steps below from running without a category, since they read
            // the category's title, topics and name.
            return
        }

        viewModel.listener = this

        if (viewModel.faq != null) {
            // Manufacturers_Item is true only when the order type equals "MANUFACTURER". Putting
            // the literal first means a null order compares "MANUFACTURER" == null and yields
            // false instead of throwing.
            viewModel.tracker.logEvent(
                AnalyticsEvent.SCREEN_HELPCENTER_CATEGORY,
                mapOf(
                    "Category" to viewModel.faq?.name,
                    "Manufacturers_Item" to ("MANUFACTURER" == viewModel.faq?.order?.orderType)
                )
            )
        }

        // The handler is built before the adapter because the adapter takes it as its click
        // handler.
        onClick = QuestionClickHandler(this)
        binding.apply {
            toolbar.tvToolbarTitle.setText(getText(viewModel.faq?.titleRes ?: throw IllegalStateException("TOPIC HAS NOT BEEN SET!")))

            // The adapter gets the category's topics and this activity. It is attached to the
            // RecyclerView only after the vertical layout manager is set.
            viewAdapter = QuestionAdapter(
                viewModel.faq?.topics ?: throw IllegalStateException("TOPIC HAS NOT BEEN SET!"),
                this@ChooseQuestionActivity,
                onClick = onClick
            )
        }
        binding.toolbar.ivToolbarBack.setClickListener(ToolbarBackClick(this))

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.rvQuestions.layoutManager = linearLayoutManager

        binding.rvQuestions.adapter = viewAdapter

        initToolbar()
    }

    override fun onDestroy() {
        // This is cleared so the view model, which can outlive this activity across configuration
        // changes, keeps no reference to it.
        viewModel.listener = null
        super.onDestroy()
    }

    interface OnPositionSelectedListener {
        fun onPositionSelected(position: Int)
    }
}
