package com.app.tgtg.activities.locationpicker

import androidx.lifecycle.ViewModel
import app.userdata.ItemApi
import app.userdata.UserDataManager
import repositories.ManufacturerRepository

/** The view model that ViewModelFactory builds for this screen. */
class LocationPickerViewModel(
    private val manufacturerRepository: ManufacturerRepository,
    private val userDataManager: UserDataManager,
    private val itemApi: ItemApi
) : ViewModel()
