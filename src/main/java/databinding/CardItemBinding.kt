package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.tgtg.R

/** The card of Discover's verify-email banner (its views found from the screen's root). */
class CardItemBinding(root: View) {
    @JvmField
    val verifyEmailBanner: View = root.findViewById<View>(R.id.verifyEmailBanner)!!
    /** The banner, as the view that hides it names it. */
    @JvmField
    val container: View = verifyEmailBanner
    @JvmField
    val title: TextView = root.findViewById<TextView>(R.id.verifyEmailTitle)!!
    @JvmField
    val continueIcon: ImageView = root.findViewById<ImageView>(R.id.continueIcon)!!
    @JvmField
    val attentionIcon: ImageView = root.findViewById<ImageView>(R.id.attentionIcon)!!
}
