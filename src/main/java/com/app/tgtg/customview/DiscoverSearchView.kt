/*
 * Search bar for the discover screen that switches between an idle and an active look and hands a
 * submitted query to the browse screen. init inflates and binds the layout, sets the idle style
 * and wires focus, editor, text and click listeners. setSearchActive switches every visual piece
 * together. The keyboard's done action stores the query in SearchTracker and navigates the hosting
 * MainActivity to BROWSE, and the view is its own lifecycle owner, RESUMED while attached.
 */
package com.app.tgtg.customview

import analytics.Analytics
import analytics.AnalyticsEvent
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.adyen.checkout.card.FocusChangeDispatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import dagger.hilt.android.internal.managers.FragmentComponentManager
import databinding.DiscoverSearchViewBinding
import extensions.setClickListener
import helpers.Navigation
import app.ui.SearchClearClickAction
import app.ui.SearchTextWatcher
import userdata.SearchTracker

class DiscoverSearchView(context: Context?, attrs: AttributeSet?) : ConstraintLayout(
    context!!, attrs
), LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)
    private var binding: DiscoverSearchViewBinding
    override fun getLifecycle(): Lifecycle =
        lifecycleRegistry

    init {
        // Inflated with attachToRoot false and added by hand, so inflate returns the layout's root
        // for bind to wrap.
        binding = DiscoverSearchViewBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.discover_search_view, this, false).also {
                    addView(it)
                }
        ).apply {
            searchBox.applyFocusStyle(false)
            searchText.run {
                clearFocus()
                setOnFocusChangeListener(FocusChangeDispatcher(this@DiscoverSearchView, 1))
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs after handleEditorAction.
                setOnEditorActionListener { _, actionId, _ ->
                    handleEditorAction(this@DiscoverSearchView, actionId)
                    false
                }
                addTextChangedListener(SearchTextWatcher(this@apply))
            }
            clearSearchButton.run {
                // Visibility is set once, from the text present at construction.
                isVisible = getSearchText().isNotEmpty()
                setClickListener(
                    SearchClearClickAction(
                        this@DiscoverSearchView, this@apply
                    )
                )
            }
            // Cancelling resets the whole bar through setSearchActive(false), which clears the
            // text and hides the keyboard.
            cancelButton.setOnClickListener { setSearchActive(false) }
        }
    }

    /**
     * Looks the field up by id on each call; the assertion throws if the layout has no searchText.
     */
    private fun getSearchText() = findViewById<android.widget.EditText>(R.id.searchText)!!.text.toString()

    fun setSearchActive(active: Boolean) {
        binding.run {
            if (active) {
                cancelButton.isVisible = true
                searchBox.applyFocusStyle(true)
                startIcon.setImageResource(R.drawable.ic_icons_other_search)
                Analytics.trackEvent(
                    AnalyticsEvent.ACTION_SEARCH_CLICKED,
                    mapOf(
                        Pair(
                            "Screen",
                            "Screen_Discover"
                        )
                    )
                )
            } else {
                searchText.clearFocus()
                searchText.setText("")
                cancelButton.isVisible = false
                searchBox.applyFocusStyle(false)
                startIcon.setImageResource(R.drawable.ic_icons_other_search_gray)
                // The keyboard is hidden using this view's window token, and a missing input
                // service is skipped.
                val inputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
            }
        }
    }

    /**
     * A focused box lies flat; an unfocused one gets elevation 12, in pixels, as View.elevation
     * takes it.
     */
    fun View.applyFocusStyle(isFocused: Boolean) {
        if (isFocused) {
            setBackgroundResource(R.drawable.bg_filter_btn_focus)
            elevation = 0.0f
        } else {
            setBackgroundResource(R.drawable.bg_filter_btn)
            elevation = 12.0f
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun handleEditorAction(view: DiscoverSearchView, actionId: Int) {
            // Only IME_ACTION_DONE submits; the activity found from the view's context must be a
            // MainActivity or the cast throws.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                SearchTracker.instance.updateSearchQuery(view.getSearchText())
                val activity = FragmentComponentManager.findActivity(view.context)
                (activity as MainActivity).navigateTo(Navigation.Screen.BROWSE)
            }
        }

    }
}
