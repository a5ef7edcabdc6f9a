/*
 * Holds the views of the inflated how-does-it-work card; inflate builds the layout against the
 * given parent and adds it when asked, then the constructor looks up each view once, in
 * declaration order. animationView and logo are one object, so a change made through either name
 * shows on both.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R

/** Binding of layout discover_how_does_it_work (the "how does it work" card). */
class HowDoesItWorkBinding private constructor(private val root: View) : ViewBinding {
    @JvmField
    val container: View = root.findViewById<View>(R.id.container)!!
    @JvmField
    val title: TextView = root.findViewById<TextView>(R.id.title)!!
    @JvmField
    val closeBtn: View = root.findViewById<View>(R.id.closeBtn)!!
    @JvmField
    val logo: LottieAnimationView = root.findViewById<LottieAnimationView>(R.id.logo)!!
    /** The logo, as the composition listener names it. */
    @JvmField
    val animationView: LottieAnimationView = logo

    override fun getRoot() = root

    companion object {
        /**
         * Inflating with attachToRoot false returns the layout itself, with parent supplying its
         * LayoutParams; addView then attaches it only when attach is true.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            HowDoesItWorkBinding(inflater.inflate(R.layout.discover_how_does_it_work, parent, false).also { if (attach) parent.addView(it) })
    }
}
