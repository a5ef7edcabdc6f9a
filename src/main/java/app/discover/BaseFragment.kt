package app.discover

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.helpers.TrackingScreen
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the tab screens: each names the screen it reports as seen. Its view models come from
 * the app's view model factory, through the fragment's component.
 */
abstract class BaseFragment : Fragment(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }

    open fun getTrackingScreen(): TrackingScreen.Screen? = null

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
}
