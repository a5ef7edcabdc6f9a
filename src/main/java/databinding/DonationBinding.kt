/*
 * Inflates the donation row layout and exposes its title and button text views, which are found
 * once when the binding is built.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R

/** Binding of layout discover_donation_view (the donation row of Discover). */
class DonationBinding private constructor(private val root: View) : ViewBinding {
    val discoveryTitleWidget: TextView = root.findViewById<TextView>(R.id.discoveryTitleWidget)!!
    val discoveryDonationButton: TextView = root.findViewById<TextView>(R.id.discoveryDonationButton)!!

    override fun getRoot() = root

    companion object {
        /**
         * Inflates against parent without attaching so the root gets parent layout params, then
         * adds it only when attach is true.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            DonationBinding(inflater.inflate(R.layout.discover_donation_view, parent, false).also { if (attach) parent.addView(it) })
    }
}
