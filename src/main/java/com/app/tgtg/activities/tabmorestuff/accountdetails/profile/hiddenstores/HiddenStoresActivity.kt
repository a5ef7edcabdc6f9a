package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.app.tgtg.activities.BaseActivity

/** The hidden stores the user has unlocked; an unlock done from here reloads the list. */
class HiddenStoresActivity : BaseActivity() {
    val viewModel: HiddenStoresViewModel by viewModels()

    /** Starts the screens whose result reloads the list. */
    lateinit var launcher: ActivityResultLauncher<Intent>

    companion object {
        const val REQUEST_CODE = 1016
    }
}
