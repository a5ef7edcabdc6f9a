package app.banner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.tgtg.R

/** A banner over the screen with an alert, hidden once its slide-out ends. */
class AlertBannerFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.alert_banner_fragment, container, false)

    fun findCachedView(id: Int): View? = view?.findViewById(id)
}
