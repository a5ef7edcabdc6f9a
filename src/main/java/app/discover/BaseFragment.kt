package app.discover

import androidx.fragment.app.Fragment
import app.helpers.TrackingScreen

/** Base of the tab screens: each names the screen it reports as seen. */
abstract class BaseFragment : Fragment() {
    open fun getTrackingScreen(): TrackingScreen.Screen? = null
}
