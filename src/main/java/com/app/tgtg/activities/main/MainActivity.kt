package com.app.tgtg.activities.main

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.onboarding.OnboardingActivity
import app.userdata.ManufacturerListener
import app.userdata.UserDataManager
import items.ManufacturerItemsFragment
import navigation.MainActivityNavigator
import com.app.tgtg.activities.login.LoginActivity
import kotlinx.coroutines.launch
import preferences.AppPreferences
import app.discover.DiscoverFragment
import app.favorites.FragmentFavorites
import app.morestuff.MoreStuffFragment
import browse.FragmentBrowse
import app.feed.FeedRequestParams
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import app.helpers.HomeAction
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import helpers.Navigation
import postpurchase.PostPurchaseFragment

/** The launcher: hosts the Discover, Browse, Favorites and More tabs over a bottom bar. */
class MainActivity : BaseActivity(), FeedRequestParams {

    val navigator = Navigator()

    private val tabSelected = PublishSubject.create<Navigation.Screen>()

    private lateinit var bottomBar: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A signed-out user goes to the login landing, through the onboarding until it is completed.
        if (!UserDataManager.instance.isLoggedIn) {
            val onboarded = AppPreferences.appsettings.getBoolean("onboardingCompleted", false)
            startActivity(Intent(this, if (onboarded) LoginActivity::class.java else OnboardingActivity::class.java))
            finish()
            return
        }
        setContentView(R.layout.activity_main)
        bottomBar = findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        bottomBar.setOnItemSelectedListener { item ->
            showTab(item.itemId)
            true
        }
        // Also the start: selecting the tab already marked in the bar counts as a reselection.
        bottomBar.setOnItemReselectedListener { item -> showTab(item.itemId) }
        getViewModel().locationChange.observe(this) { event ->
            event.getContentIfNotHandled() ?: return@observe
            val intent = Intent(this, LocationPickerActivity::class.java)
            intent.putExtra("IS_ONBOARDING", false)
            intent.putExtra("IS_NEW_USER", false)
            startActivityForResult(intent, LOCATION_PICKER_REQUEST)
        }
        // A parcel buyer comes back from the purchase to browse the parcels.
        val start = Navigation.Screen.PARCELS.takeIf { intent.getStringExtra("FLOW") == MainActivityNavigator.FlowType.MNU_PURCHASE_COMPLETE.name }
            ?: intent.getStringExtra(EXTRA_TAB)?.takeIf { intent.getSerializableExtra("ACTION") != HomeAction.FORCE_SHOW_DISCOVER }
            ?.let { Navigation.Screen.valueOf(it) } ?: Navigation.Screen.DISCOVER
        // The parcels tab shows for a user whose settings show manufacturer items.
        val parcels = ManufacturerListener { bottomBar.menu.findItem(R.id.tabParcels).isVisible = it }
        UserDataManager.instance.manufacturerListener = parcels
        // The tabs read the user's settings (experiments, flags): they show once these are loaded.
        lifecycleScope.launch {
            UserDataManager.instance.loadUserSettings()
            parcels.onShowManufacturerItemsChanged(UserDataManager.instance.currentSettings.showManufacturerItems)
            if (!UserDataManager.instance.isLoggedIn) return@launch finish()
            navigateTo(start)
            // After a purchase (the success screen's continue) the post-purchase screen comes first.
            if (savedInstanceState == null) intent.getStringExtra("RECEIPT_ID")?.let { PostPurchaseFragment.show(supportFragmentManager, it) }
        }
    }

    /** Back from the location picker, or from saved recommendation preferences (656): Discover fetches its feed again. */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LOCATION_PICKER_REQUEST || (requestCode == 656 && resultCode == RESULT_OK)) forceDiscoverRefresh = true
    }

    fun getViewModel(): MainViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(MainViewModel::class.java)

    /** The tab shown after each tap on the tab bar, also when the tab was already shown. */
    fun tabSelections(): Observable<Navigation.Screen> = tabSelected

    fun addSubscription(subscription: Disposable) = addDisposable(subscription)

    /** The window's insets as they change. */
    fun eventStream() = events()

    /** Whether the user has favourites, as the Favorites tab last found. */
    var userHasFavorites = false
        private set

    override fun setHasFavorites(hasFavorites: Boolean) {
        userHasFavorites = hasFavorites
    }

    /** Height of the bottom tab bar, which screens keep their content clear of. */
    val bottomNavViewHeight: Int
        get() = bottomBar.height

    /** Shows the screen of the bar's tab [itemId] and passes it on to [tabSelections]. */
    private fun showTab(itemId: Int) {
        navigator.show(tabs.entries.first { it.value == itemId }.key)
        tabSelected.onNext(navigator.screen!!)
    }

    /** Selects the tab of [screen], which shows its fragment. */
    fun navigateTo(screen: Navigation.Screen) {
        bottomBar.selectedItemId = tabs.getValue(screen)
    }

    /** Shows one tab's fragment in the container, made once per tab. */
    inner class Navigator {
        var screen: Navigation.Screen? = null
            private set

        fun currentScreen(): Fragment? = supportFragmentManager.findFragmentById(R.id.mainContainer)

        fun show(screen: Navigation.Screen) {
            if (this.screen == screen) return
            this.screen = screen
            val fragment = supportFragmentManager.findFragmentByTag(screen.name) ?: newFragment(screen)
            val transaction = supportFragmentManager.beginTransaction()
            currentScreen()?.let { transaction.detach(it) }
            when {
                fragment == null -> {}
                fragment.isDetached -> transaction.attach(fragment)
                else -> transaction.add(R.id.mainContainer, fragment, screen.name)
            }
            transaction.commitNow()
        }

        /** Each tab's screen. */
        private fun newFragment(screen: Navigation.Screen): Fragment? = when (screen) {
            Navigation.Screen.DISCOVER -> DiscoverFragment()
            Navigation.Screen.BROWSE -> FragmentBrowse()
            Navigation.Screen.FAVORITES -> FragmentFavorites()
            Navigation.Screen.MORE -> MoreStuffFragment()
            Navigation.Screen.PARCELS -> ManufacturerItemsFragment()
        }
    }

    companion object {
        const val EXTRA_TAB = "TAB"

        const val LOCATION_PICKER_REQUEST = 1212

        var forceDiscoverRefresh = false

        var locationUpdated = false

        private val tabs = mapOf(
            Navigation.Screen.DISCOVER to R.id.tabDiscover,
            Navigation.Screen.BROWSE to R.id.tabBrowse,
            Navigation.Screen.FAVORITES to R.id.tabFavorites,
            Navigation.Screen.MORE to R.id.tabMore,
            Navigation.Screen.PARCELS to R.id.tabParcels
        )
    }
}
