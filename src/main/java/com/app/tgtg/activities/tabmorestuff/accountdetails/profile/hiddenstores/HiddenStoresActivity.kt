package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.listeners.CallbackDispatcher
import com.app.tgtg.activities.BaseActivity

/** The hidden stores the user has unlocked; an unlock done from here reloads the list. */
class HiddenStoresActivity : BaseActivity() {
    val viewModel: HiddenStoresViewModel by viewModels()

    /** Starts the screens whose result reloads the list (CallbackDispatcher 8). */
    @Suppress("UNCHECKED_CAST")
    @JvmField val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, 8) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)

    companion object {
        const val REQUEST_CODE = 1016
    }
}
