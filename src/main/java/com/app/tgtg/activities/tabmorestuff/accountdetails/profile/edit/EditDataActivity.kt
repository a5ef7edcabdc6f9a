package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit

import androidx.activity.viewModels
import com.app.tgtg.activities.BaseActivity

/** Editing the user's data: the email address, its change and its verification. */
class EditDataActivity : BaseActivity() {
    val viewModel: EditDataViewModel by viewModels()
}
