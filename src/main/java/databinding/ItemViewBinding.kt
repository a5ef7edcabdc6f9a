/*
 * Wraps the inflated item screen and exposes the views its code reaches: the toolbar buttons,
 * store name, image, pickup label, state modules, the bottom bar with its action button, and the
 * fomo timer. inflate builds the layout with no parent and passes it to bind, which looks up each
 * view once and feeds them to the constructor in parameter order. The favourites tooltip view sits
 * in its own small holder. btnPositive and actionButton come from the same id, so both fields name
 * one Button.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ui.callbacks.NearbyStoresView
import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView
import com.app.tgtg.activities.itemview.modules.StateToggleView
import com.app.tgtg.R

/** Binding of layout/item_view.xml: the views its screen uses; actionButton is btnPositive, the bottom "Reserve" button. */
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
    @JvmField val headerBackground: View,
    @JvmField val toolbar: View,
    @JvmField val itemViewScrollView: View,
    @JvmField val itemImage: View,
    @JvmField val itemName: TextView,
    @JvmField val pickupWindowLabel: TextView,
    @JvmField val stateToggle: StateToggleView,
    @JvmField val soldOutView: SoldOutStateModuleView,
    @JvmField val bottomBar: View,
    @JvmField val bottomNavShadow: View,
    @JvmField val bottomNavLayout: View,
    @JvmField val actionButton: View,
    @JvmField val fomoLayout: View,
    @JvmField val fomoTimer: TextView
) : ViewBinding {
    /**
     * Returns the view that bind received, which is the inflated item_view layout when built
     * through inflate.
     */
    override fun getRoot(): View = rootView

    /** The "added to favourites" tooltip. */
    class FavoriteTooltipBinding(@JvmField val toolTip: View)

    companion object {
        /**
         * Inflates with a null parent, so the root is not attached and gets no LayoutParams until
         * it is added to a container.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemViewBinding = bind(inflater.inflate(R.layout.item_view, null, false))

        /**
         * Arguments match the constructor by position, not by name, so the lookups must follow the
         * parameter list; btnPositive and actionButton are both fed from R.id.btnPositive.
         */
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
            view.findViewById(R.id.headerBackground),
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.itemViewScrollView),
            view.findViewById(R.id.itemImage),
            view.findViewById(R.id.itemName),
            view.findViewById(R.id.pickupWindowLabel),
            view.findViewById(R.id.stateToggle),
            view.findViewById(R.id.soldOutView),
            view.findViewById(R.id.bottomBar),
            view.findViewById(R.id.bottomNavShadow),
            view.findViewById(R.id.bottomNavLayout),
            view.findViewById(R.id.btnPositive),
            view.findViewById(R.id.fomoLayout),
            view.findViewById(R.id.fomoTimer)
        )
    }
}
