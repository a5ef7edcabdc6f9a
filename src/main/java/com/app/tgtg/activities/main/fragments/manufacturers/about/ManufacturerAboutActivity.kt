/*
 * Hosts a three-page ViewPager2 (intro, quiz, summary) and wires its tabs, buttons, page-change
 * callback and back-press callback to this activity in onCreate. The pages call back through
 * AboutQuizCallback: onPageRequested moves the pager and onAnswerChecked marks one of five
 * answers. On destroy, the labels of the marked answers are sent as one analytics event, and the
 * page-change callback registered in onCreate is unregistered.
 */
package com.app.tgtg.activities.main.fragments.manufacturers.about

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import analytics.Analytics
import analytics.AnalyticsEvent
import app.helpers.AppInfoUtils
import app.manufacturer.about.AboutBackPressedCallback
import manufacturerabout.AboutBaseActivity
import app.manufacturer.about.AboutIntroFragment
import app.manufacturer.about.AboutPageChangeCallback
import app.manufacturer.about.AboutPagerAdapter
import app.manufacturer.about.AboutQuizCallback
import app.manufacturer.about.AboutQuizFragment
import app.manufacturer.about.AboutSummaryFragment
import app.manufacturer.about.newInstance
import com.app.tgtg.R
import com.app.tgtg.databinding.MnuAboutFragmentBinding
import com.google.android.material.tabs.TabLayoutMediator

@Suppress("MagicNumber")
class ManufacturerAboutActivity : AboutBaseActivity(), AboutQuizCallback {

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }

    lateinit var binding: MnuAboutFragmentBinding
    private lateinit var onPageChangeCallback: AboutPageChangeCallback
    private var analytics: Analytics? = null
    var initialized: Boolean = true
    /**
     * One flag per quiz answer button, 0 to 4; an index outside that range makes onAnswerChecked
     * throw ArrayIndexOutOfBoundsException.
     */
    private val checkedItems = Array(5) { false }

    /**
     * Alpha is reset to 0 first, so the 700 ms fade always starts from invisible, even for a view
     * that was already shown.
     */
    internal fun fadeInView(view: View) {
        view.alpha = 0f
        view.animate()
            .alpha(1f)
            .setDuration(700)
            .start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MnuAboutFragmentBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        AppInfoUtils.applyWindowColor(window, this, android.R.color.white)

        initViews()

        val adapter = AboutPagerAdapter(this)
        // Pages are added in this order, so a page's index in onPageRequested is its position
        // here: intro 0, quiz 1, summary 2.
        val pages = listOf(
            AboutIntroFragment.newInstance(),
            AboutQuizFragment.newInstance(),
            AboutSummaryFragment.newInstance()
        )

        pages.forEach { page ->
            adapter.addFragment(page)
        }

        with(binding!!) {
            viewPager.adapter = adapter
            viewPager.currentItem = DEFAULT_PAGE_INDEX
            // Bind TabLayout to ViewPager2
            TabLayoutMediator(
                tabLayout,
                viewPager
            ) { _, _ -> }.attach()

            closeButton.setOnClickListener(::closeActivity)
            backButton.setOnClickListener { goBack() }
            nextButton.setOnClickListener { popNextFragment() }
            shareButton.setOnClickListener {
                aboutSharing.shareUserRef(this@ManufacturerAboutActivity)
            }
            onPageChangeCallback = AboutPageChangeCallback(this@ManufacturerAboutActivity)

            viewPager.registerOnPageChangeCallback(onPageChangeCallback)
            // Passing the activity as LifecycleOwner ties the back-press callback to its
            // lifecycle, so it is removed when the activity is destroyed.
            this@ManufacturerAboutActivity.onBackPressedDispatcher.addCallback(
                this@ManufacturerAboutActivity,
                AboutBackPressedCallback(
                    this@ManufacturerAboutActivity
                )
            )
            // statusBarColor only takes effect while this flag is set, which is why it is added
            // first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(
                this@ManufacturerAboutActivity,
                R.color.background_beige
            )
        }
    }

    override fun onDestroy() {
        // Unchecked answers become empty strings and are filtered out, e.g. flags [true, false,
        // true, false, false] give [button0 label, button2 label]; with nothing checked, an empty
        // list is still sent.
        val answers = listOf(
            if (checkedItems[0]) getString(R.string.mnu_about2_button0) else "",
            if (checkedItems[1]) getString(R.string.mnu_about2_button1) else "",
            if (checkedItems[2]) getString(R.string.mnu_about2_button2) else "",
            if (checkedItems[3]) getString(R.string.mnu_about2_button3) else "",
            if (checkedItems[4]) getString(R.string.mnu_about2_button4) else ""
        ).filter { it.isNotEmpty() }
        // Runs on every destroy, including one caused by a configuration change, because the flags
        // live only in this instance.
        Analytics.trackEvent(
            AnalyticsEvent.ACTION_ANSWER_DELIVERY_QUIZ,
            mapOf("Answers" to answers)
        )
        super.onDestroy()
        with(binding!!) {
            viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        }
    }

    override fun onPageRequested(index: Int, checked: Boolean) {
        // The intro asks for the quiz (1) and an answer for the summary (2); checked scrolls smoothly.
        binding.viewPager.setCurrentItem(index, checked)
    }

    /**
     * Flags are only ever set, never cleared, so an answer counts once it has been checked at any
     * point.
     */
    override fun onAnswerChecked(index: Int) {
        checkedItems[index] = true
    }
}
