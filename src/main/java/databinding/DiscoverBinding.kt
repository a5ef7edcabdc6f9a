/*
 * Inflates the Discover tab and caches its bucket list, loading indicators, error view, panic
 * banner and verify-email banner. All lookups run during construction against one root, including
 * those of the nested PanicBanner and CardItemBinding holders.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.customview.TGTGLoadingView

/** Binding of layout discover_fragment (the Discover tab). */
class DiscoverBinding private constructor(private val root: View) : ViewBinding {
    @JvmField
    val bucketListRecyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.bucketListRecyclerView)!!
    /** The list, as the loading observer names it. */
    @JvmField
    val recyclerView: RecyclerView = bucketListRecyclerView
    @JvmField
    val loadingProgressBar: View = root.findViewById<View>(R.id.loadingProgressBar)!!
    @JvmField
    val loadingView: TGTGLoadingView = root.findViewById<TGTGLoadingView>(R.id.loadingView)!!
    @JvmField
    val errorView: GenericErrorView = root.findViewById<GenericErrorView>(R.id.errorView)!!
    @JvmField
    val panicBanner = PanicBanner(root)
    /**
     * CardItemBinding searches the same root, so the verify-email ids must exist in this layout or
     * construction fails.
     */
    @JvmField
    val verifyEmailBanner = CardItemBinding(root)

    override fun getRoot() = root

    class PanicBanner(root: View) {
        @JvmField
        val panicBanner: View = root.findViewById<View>(R.id.panicBanner)!!
        @JvmField
        val panicMessage: TextView = root.findViewById<TextView>(R.id.panicMessage)!!
        @JvmField
        val panicClose: View = root.findViewById<View>(R.id.panicClose)!!
    }

    companion object {
        /**
         * attach goes straight to the inflater: with a non-null parent and attach true,
         * LayoutInflater returns parent itself, so root and every lookup then use the parent view.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            DiscoverBinding(inflater.inflate(R.layout.discover_fragment, parent, attach))
    }
}
