package appupdate

import androidx.fragment.app.Fragment
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

/** Offers a flexible update from the store when one is available and follows its install. */
class AppUpdateFragment : Fragment(), InstallStateUpdatedListener {
    val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(requireContext()) }

    override fun onStateUpdate(state: InstallState) {
    }
}
