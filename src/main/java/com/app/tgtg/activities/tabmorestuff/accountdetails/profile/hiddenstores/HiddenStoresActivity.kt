/*
 * Lists the user's hidden stores and rebuilds every row each time the view model publishes a new
 * list. The first load is started in onCreate. The unlock button goes through the view model,
 * whose navigation events reach DispatchingObserver 9. A row's remove button hands that row's item
 * to ClickEventConsumer 8. When the screen is opened with SHOW_UNLOCK_SUCCESS set to true, it also
 * shows a success snackbar.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.dispatch.DispatchingObserver
import app.listeners.CallbackDispatcher
import app.locationpicker.ClickEventConsumer
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity
import com.app.tgtg.model.remote.item.response.Item
import snackbar.SnackbarBuilder

/** The hidden stores the user has unlocked; an unlock done from here reloads the list. */
class HiddenStoresActivity : BaseActivity() {
    val viewModel: HiddenStoresViewModel by viewModels()

    /** Starts the screens whose result reloads the list (CallbackDispatcher 8). */
    @Suppress("UNCHECKED_CAST")
    @JvmField val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, 8) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hidden_stores)
        findViewById<TextView>(R.id.tvTitle).setText(R.string.hidden_stores_title)
        findViewById<View>(R.id.btnBack).setOnClickListener { finish() }
        findViewById<View>(R.id.btnUnlock).setOnClickListener { viewModel.unlockStore() }
        // Observers are attached before the first reload; the stores arrive later from the view
        // model's coroutine, and showStores runs for each new list.
        viewModel.navigationEvents.observe(this, DispatchingObserver(this, 9))
        viewModel.stores.observe(this) { showStores(it) }
        viewModel.reload()
        // Opened by the unlock screen once it has unlocked a store.
        if (intent.getBooleanExtra("SHOW_UNLOCK_SUCCESS", false)) {
            SnackbarBuilder(this).setMessage(R.string.hidden_stores_unlock_succes_message).setSuccessStyle().show()
        }
    }

    /** One row per store; its button asks before hiding the store again (ClickEventConsumer 8). */
    private fun showStores(stores: List<Item>) {
        val list = findViewById<LinearLayout>(R.id.storeList)
        // Clearing first keeps a reload from adding a second copy of rows that are already shown.
        list.removeAllViews()
        for (item in stores) {
            // Inflating with attachToRoot false gives the row the list's layout parameters without
            // attaching it; addView below attaches it.
            val row = layoutInflater.inflate(R.layout.hidden_store_row, list, false)
            row.findViewById<TextView>(R.id.storeName).text = item.store.storeNameAndBranch
            // The lambda captures this row's item, so each button passes its own store.
            row.findViewById<View>(R.id.btnRemove).setOnClickListener { ClickEventConsumer(this, 8).accept(item) }
            list.addView(row)
        }
    }

    companion object {
        const val REQUEST_CODE = 1016
    }
}
