package com.app.tgtg.activities.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import resource.Resource

/** What the tabs ask of the main screen: for now, to change the location the feeds are for. */
class MainViewModel : ViewModel() {
    val locationChange = MutableLiveData<Resource<Unit>>()

    /** Asks the main screen to open the location picker. */
    fun changeLocation() {
        locationChange.value = Resource(Unit)
    }
}
