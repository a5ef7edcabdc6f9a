/*
 * Shows one help-desk answer and routes the user on from it. onCreate reads the FAQ and the
 * selected topic from AnswerViewModel, shows an error toast and finishes if there is no FAQ, and
 * otherwise fills in the question, the answer, an optional action button and an Instagram button
 * from the topic. The activity is the view model's navigator listener until onDestroy, so the view
 * model and the click handlers can open the order list, contact us, privacy, a link or store
 * sign-up.
 */
package com.app.tgtg.activities.helpdesk.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import app.helpers.AppInfoUtils
import contact.ContactUsEntry
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.viewmodel.AnswerViewModel
import com.app.tgtg.activities.storesignup.StoreSignupActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity
import databinding.HelpDeskAnswerBinding
import helpdesk.AnswerNavigator
import helpdeskui.BaseHelpDeskActivity
import helpdeskui.FollowInstaClick
import helpdeskui.NeedHelpClick
import helpdeskui.PositiveClick
import helpdeskui.ToolbarBackClick
import app.userdata.UserDataManager
import extensions.setClickListener
import extensions.setVisible
import analytics.AnalyticsEvent
import navigation.ActivityUtils

class AnswerActivity : BaseHelpDeskActivity(), AnswerNavigator {
    /**
     * Obtained through viewModels(), so the instance is scoped to this activity and survives
     * configuration changes such as rotation.
     */
    private val viewModel: AnswerViewModel by viewModels()

    private lateinit var binding: HelpDeskAnswerBinding

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun openOrderList() {
        val intent = Intent(this, OrderListActivity::class.java)
        startActivityForResult(intent, 1000)
        overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }

    override fun openContactUs(entry: ContactUsEntry) {
        // The entry travels as the "entryData" extra, so ContactUsEntry has to be a type an Intent
        // extra accepts, such as Parcelable or Serializable.
        val intent = Intent(this, ContactUsActivity::class.java).putExtra(
            "entryData",
            entry
        )
        startActivityForResult(intent, 1000)
        overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }

    override fun openPrivacy() {
        val intent = Intent(this, PrivacyActivity::class.java)
        startActivityForResult(intent, PrivacyActivity.REQUEST_CODE)

        overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }

    override fun openLink(link: String, titleRes: Int) {
        ActivityUtils.openLink(this, "career", link, titleRes, false)
    }

    override fun openStoreSignup() {
        val intent = Intent(this, StoreSignupActivity::class.java)
        startActivityForResult(intent, 710)
        overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after super so that the reverse slide, rather than the default transition,
        // animates this activity leaving.
        overridePendingTransition(
            R.anim.slide_in_from_left_to_right,
            R.anim.slide_out_from_left_to_right
        )
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppInfoUtils.setStatusBarColor(window, this, android.R.color.white)
        binding = HelpDeskAnswerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The layout is already set, so the toast appears over an empty screen, and the return
        // keeps the steps below from reading a missing FAQ.
        if (viewModel.faq == null) {
            Toast.makeText(this, getString(R.string.generic_err_undefined_error), Toast.LENGTH_SHORT)
                .show()
            finishAfterTransition()
            return
        }

        // This is set only once the FAQ is known. It is cleared in onDestroy because the view
        // model can outlive this activity across a configuration change and must not keep calling
        // into a destroyed one.
        viewModel.listener = this

        if (viewModel.selectedTopic != null) {
            viewModel.tracker.logEvent(
                AnalyticsEvent.SCREEN_HELPCENTER_TOPIC,
                "Topic",
                viewModel.selectedTopic!!.analyticsName
            )
        }

        binding.apply {
            // From here selectedTopic is read with !!, so a topic must already be set. A topic
            // with showButton must also carry buttonTextRes, and the action button then replaces
            // the need-help row.
            if (viewModel.selectedTopic!!.showButton) {
                btnPositive.setText(viewModel.selectedTopic!!.buttonTextRes!!)
                btnPositive.visibility = View.VISIBLE
                layoutNeedHelp.setVisible(false)
            }

            // Both conditions must hold: a topic flagged showInstagram still shows no button when
            // the settings hold a null or empty Instagram URL.
            if (viewModel.selectedTopic!!.showInstagram && !UserDataManager.instance.currentSettings.instagramUrl.isNullOrEmpty()) {
                btnFollowOnInsta.visibility = View.VISIBLE
                btnFollowOnInsta.setClickListener(FollowInstaClick(this@AnswerActivity))
            }

            toolbar.tvToolbarTitle.setText(viewModel.faq?.titleRes ?: throw IllegalStateException("TOPIC HAS NOT BEEN SET!"))
            tvAnswer.text = viewModel.selectedTopic!!.answer
            // A questionRes of 0 falls back to defaultQuestionRes; any other value is shown as it
            // is.
            tvQuestion.setText(
                if (viewModel.selectedTopic!!.questionRes != 0) viewModel.selectedTopic!!.questionRes
                else viewModel.selectedTopic!!.defaultQuestionRes
            )
            layoutNeedHelp.setClickListener(NeedHelpClick(this@AnswerActivity))
            toolbar.ivToolbarBack.setClickListener(ToolbarBackClick(this@AnswerActivity))
            btnPositive.setClickListener(PositiveClick(this@AnswerActivity))
        }
        initToolbar()
    }

    override fun onDestroy() {
        viewModel.listener = null
        super.onDestroy()
    }
}
