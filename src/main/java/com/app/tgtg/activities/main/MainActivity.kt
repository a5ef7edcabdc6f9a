package com.app.tgtg.activities.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.helpers.HomeAction
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import helpers.Navigation

/** The launcher: hosts the Discover, Browse, Favorites and More tabs over a bottom bar. */
class MainActivity : BaseActivity() {

    val navigator = Navigator()

    private lateinit var bottomBar: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        bottomBar = findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        bottomBar.setOnItemSelectedListener { item ->
            navigator.show(tabs.entries.first { it.value == item.itemId }.key)
            true
        }
        val start = intent.getStringExtra(EXTRA_TAB)?.takeIf { intent.getSerializableExtra("ACTION") != HomeAction.FORCE_SHOW_DISCOVER }
            ?.let { Navigation.Screen.valueOf(it) } ?: Navigation.Screen.DISCOVER
        navigateTo(start)
    }

    /** Height of the bottom tab bar, which screens keep their content clear of. */
    val bottomNavViewHeight: Int
        get() = bottomBar.height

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

        /** A tab whose screen is not part of the app yet shows an empty container. */
        private fun newFragment(screen: Navigation.Screen): Fragment? = when (screen) {
            else -> null
        }
    }

    companion object {
        const val EXTRA_TAB = "TAB"

        var forceDiscoverRefresh = false

        var locationUpdated = false

        private val tabs = mapOf(
            Navigation.Screen.DISCOVER to R.id.tabDiscover,
            Navigation.Screen.BROWSE to R.id.tabBrowse,
            Navigation.Screen.FAVORITES to R.id.tabFavorites,
            Navigation.Screen.MORE to R.id.tabMore
        )
    }
}
