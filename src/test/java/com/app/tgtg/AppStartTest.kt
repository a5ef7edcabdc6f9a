package com.app.tgtg

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.app.tgtg.activities.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import helpers.Navigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsInjectedOnceAndSwitchesTabs() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        assertTrue(app.injected)
        val component = app.generatedComponent()
        app.onCreate()
        assertTrue(component === app.generatedComponent())

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals(R.id.tabDiscover, bar.selectedItemId)
        assertEquals(Navigation.Screen.DISCOVER, activity.navigator.screen)

        activity.navigateTo(Navigation.Screen.MORE)
        assertEquals(R.id.tabMore, bar.selectedItemId)
        assertEquals(Navigation.Screen.MORE, activity.navigator.screen)
    }
}
