package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R

/** Binding of layout/item_view.xml: the views its screen uses. */
class ItemViewBinding private constructor(
    private val rootView: View,
    @JvmField val headerBackground: View
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemViewBinding = bind(inflater.inflate(R.layout.item_view, null, false))

        @JvmStatic
        fun bind(view: View) = ItemViewBinding(view, view.findViewById(R.id.headerBackground)!!)
    }
}
