/*
 * Shows a four-page onboarding pager built with OnboardingAdapter, with a tab layout linked to the
 * pager and Back, Next, Skip and Got it buttons. Back and Next move the pager one page and stop at
 * either end. The page-change callback, back-press callback, view-model event observer and the
 * Skip and Got it listeners are separate handler objects that receive this fragment. Opening the
 * view also saves a per-user preference flag. The binding exists only from onCreateView to
 * onDestroyView, and the page callback is unregistered before the binding is cleared.
 */
package app.onboarding2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.callbacks.MultiCallback
import com.app.tgtg.R
import com.google.android.material.tabs.TabLayoutMediator
import databinding.OnboardingBinding
import app.userdata.ItemApi
import app.userdata.UserDataManager
import app.onboarding.OnboardingViewModel
import analytics.Analytics
import preferences.AppPreferences

class OnboardingFragment : OnboardingBaseFragment() {
  lateinit var locationManager: ItemApi
  lateinit var eventTrackingManager: Analytics
  /**
   * Non-null only between onCreateView and onDestroyView; the !! uses throw outside that window.
   */
  var binding: OnboardingBinding? = null
  private lateinit var onPageChangeCallback: OnboardingPageChangeCallback
  /**
   * Shared with the host activity; the factory reads locationManager, so it must be set before
   * first access or the lateinit read throws.
   */
  val viewModel: OnboardingViewModel by activityViewModels {
    OnboardingViewModel.Factory(locationManager.isLocationEnabled())
  }
  var shouldAnimate = true

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.onboarding_fragment, container, false)
    binding = OnboardingBinding.bind(view)
    return binding!!.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val viewPager = binding!!.onboardingViewPager
    val items = listOf(
      OnboardingItemData("onboarding_store_journey.json", getString(R.string.onboarding_explore_title), getString(R.string.onboarding_explore_body)),
      OnboardingItemData("onboarding_surprise.json", getString(R.string.onboarding_ready_title), getString(R.string.onboarding_ready_body)),
      OnboardingItemData("onboarding_pickup.json", getString(R.string.onboarding_reserve_title), getString(R.string.onboarding_reserve_body)),
      OnboardingItemData("onboarding_collection.json", getString(R.string.onboarding_collect_title), getString(R.string.onboarding_collect_body))
    )
    viewPager.adapter = OnboardingAdapter(items)
    TabLayoutMediator(binding!!.onboardingTabLayout, viewPager, MultiCallback.VARIANT_0).attach()
    // Set the close button click listener
    binding!!.btnGotIt.setOnClickListener(app.ui.base.ClickHandler(this, 2))

    binding!!.btnBack.setOnClickListener {
      val previousItem = binding!!.onboardingViewPager.currentItem - 1
      if (previousItem >= 0) {
        binding!!.onboardingViewPager.currentItem = previousItem
      }
    }

    binding!!.btnSkip.setOnClickListener(com.adyen.checkout.card.ClickDispatcher(this, 6))

    binding!!.btnNext.setOnClickListener {
      val nextItem = binding!!.onboardingViewPager.currentItem + 1
      // With four items on the last page (index 3), nextItem is 4, which is not below 4, so the
      // pager stays put; a missing adapter counts as 0 items.
      if (nextItem < (binding!!.onboardingViewPager.adapter?.itemCount ?: 0)) {
        binding!!.onboardingViewPager.currentItem = nextItem
      }
    }

    onPageChangeCallback = OnboardingPageChangeCallback(this)
    viewPager.registerOnPageChangeCallback(onPageChangeCallback)

    viewModel.event.observe(viewLifecycleOwner, com.adyen.checkout.issuerlist.ObserverRouter(this, 6))

    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, OnboardingBackCallback(this))
    val userId = UserDataManager.instance.currentUser.userId
    // The user id prefix makes the flag per user; it is written every time the view is created.
    AppPreferences.usersettings.edit().putBoolean(userId + "howDoesItworkCardDismissed", true).apply()
  }

  companion object {
    const val START_PAGE = 0
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Must run before binding is nulled, since binding!! would throw afterwards.
    binding!!.onboardingViewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
    binding = null
  }

  fun getCurrentPageName(): String {
    // Indexes follow the order of items built in onViewCreated; any other index yields an empty
    // string.
    return when (binding!!.onboardingViewPager.currentItem) {
      0 -> "Explore_The_Stores"
      1 -> "Its_A_Surprise"
      2 -> "Be_On_time"
      3 -> "Collect_And_Celebrate"
      else -> ""
    }
  }

  /**
   * Setting alpha to 0 first makes every call fade in from fully transparent over 700 ms.
   */
  fun fadeInView(view: View) {
    view.alpha = 0f // Make the view invisible initially.
    view.animate()
      .alpha(1f) // Set the final alpha to be 1 (fully visible).
      .setDuration(700) // Set the duration of the fade-in animation (in milliseconds).
      .start() // Start the animation.
  }

}
