package com.app.tgtg.activities.tabmorestuff.accountdetails.profile

import androidx.lifecycle.ViewModel
import app.userdata.UserDataManager

/** The view model that ViewModelFactory builds for this screen. */
class ProfileViewModel(
    private val userDataManager: UserDataManager
) : ViewModel()
