package com.app.tgtg.activities.itemview

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import app.checkout.PagerFragment
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.app.tgtg.R
import app.helpers.PickupTimeUtils
import app.ui.base.HiltBaseActivity
import app.ui.base.ItemUpdateAction
import app.checkout.ActivityEventObserver
import app.dispatch.DispatchingObserver
import app.dispatch.ScreenObserver
import app.dispatch.ScreenObserver2
import androidx.lifecycle.lifecycleScope
import com.app.tgtg.customview.FavoriteIconView
import kotlinx.coroutines.launch
import app.listeners.CallbackDispatcher
import com.adyen.checkout.card.ClickDispatcher
import com.adyen.checkout.card.DispatchClickListener
import databinding.ItemViewBinding

/** One item of a store: its details, favourite and share buttons, nearby stores and the button that opens checkout. */
class ItemViewActivity : HiltBaseActivity() {
    val viewModel: ItemViewViewModel by viewModels()
    lateinit var binding: ItemViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ItemViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Observers are attached before loadItem() so the loaded item and a failed load reach them.
        viewModel.item.observe(this, ItemUpdateAction(this))
        viewModel.viewState.observe(this, ActivityEventObserver(this, 3))
        viewModel.nearbyStores.observe(this, ScreenObserver(this, 1))
        binding.actionButton.setOnClickListener(DispatchClickListener(this, 1))
        binding.ibShareContainer.setOnClickListener(ClickDispatcher(this, 2))
        viewModel.favoriteChanged.observe(this, ScreenObserver2(this, 2))
        viewModel.favoriteChanged.observe(this, DispatchingObserver(this, 2))
        // ScreenObserver2 shows only a new favourite; a removal is shown here.
        viewModel.favoriteChanged.observe(this) { if (!it) favoriteIcon().setFavorite(false, false) }
        binding.ibFavoriteContainer.setOnClickListener {
            val item = viewModel.item.value ?: return@setOnClickListener
            lifecycleScope.launch { viewModel.toggleFavorite(item) }
        }
        addDisposable(events().subscribe(CallbackDispatcher(this, 4)::accept))
        viewModel.loadItem()
    }

    /** The buyer cancelled a payment waiting for another app: the screen closes shortly after. */
    fun onCancelled(orderId: String?) {
        android.os.Handler(mainLooper).postDelayed({ finish() }, 500)
    }

    /** Notes what the user did with one of this screen's popups. */
    fun logPopupEvent(popup: String) {
        Log.d("ItemView", "popup $popup")
    }

    /** The action button: opens the checkout sheet for the loaded item; does nothing before it loads. */
    fun onActionClicked() {
        val item = viewModel.item.value ?: return
        PagerFragment.newInstance(item, viewModel.getOrigin(), "adyencheckout://itemview.example")
            .show(supportFragmentManager, "CHECKOUT")
    }

    /** Shows the loaded item's store, bag and pickup window. */
    fun updateItemViews() {
        val item = viewModel.item.value ?: return
        binding.tvStoreNameTop.text = item.store.storeNameAndBranch
        binding.itemName.text = item.information.name
        binding.pickupWindowLabel.text = PickupTimeUtils.formatPickupInterval(this, item.pickupInterval, item.itemState, true)
        favoriteIcon().setFavorite(item.favorite, false)
    }

    private fun favoriteIcon() = binding.favoriteButton as FavoriteIconView

    /** The pickup window has closed: the countdown and its strip go. */
    fun prepareWindowClosed() {
        binding.fomoLayout.visibility = View.GONE
        binding.bottomNavShadow.visibility = View.GONE
    }

    companion object {
        /** Collapses the toolbar over the scrolled header (it takes the header's colour), or makes it clear again. */
        @JvmStatic
        fun setToolbarCollapsed(activity: ItemViewActivity, collapsed: Boolean) {
            activity.viewModel.toolbarCollapsed = collapsed
            activity.binding.toolbar.setBackgroundColor(if (collapsed) ContextCompat.getColor(activity, R.color.colorPrimary) else Color.TRANSPARENT)
        }
    }
}
