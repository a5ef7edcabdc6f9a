package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ui.callbacks.NearbyStoresView
import com.app.tgtg.R

/** Binding of layout/item_view.xml: the views its screen uses. */
class ItemViewBinding private constructor(
    private val rootView: View,
    @JvmField val bottomNav: View,
    @JvmField val favoriteTooltip: FavoriteTooltipBinding,
    @JvmField val nearByStoresView: NearbyStoresView,
    @JvmField val favoriteButton: View,
    @JvmField val ibBackContainer: View,
    @JvmField val ibFavoriteContainer: View,
    @JvmField val ibShareContainer: View,
    @JvmField val tvStoreNameTop: TextView,
    @JvmField val btnPositive: Button,
    @JvmField val headerBackground: View
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The "added to favourites" tooltip. */
    class FavoriteTooltipBinding(@JvmField val toolTip: View)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemViewBinding = bind(inflater.inflate(R.layout.item_view, null, false))

        @JvmStatic
        fun bind(view: View) = ItemViewBinding(
            view,
            view.findViewById(R.id.bottomNav),
            FavoriteTooltipBinding(view.findViewById(R.id.toolTip)),
            view.findViewById(R.id.nearByStoresView),
            view.findViewById(R.id.favoriteButton),
            view.findViewById(R.id.ibBackContainer),
            view.findViewById(R.id.ibFavoriteContainer),
            view.findViewById(R.id.ibShareContainer),
            view.findViewById(R.id.tvStoreNameTop),
            view.findViewById(R.id.btnPositive),
            view.findViewById(R.id.headerBackground)
        )
    }
}
