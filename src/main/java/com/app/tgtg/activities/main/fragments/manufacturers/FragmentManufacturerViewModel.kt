package com.app.tgtg.activities.main.fragments.manufacturers

import androidx.lifecycle.ViewModel
import app.repository.ItemRepository
import app.userdata.UserDataManager
import repositories.OrderRepository

/** The view model that ViewModelFactory builds for this screen. */
class FragmentManufacturerViewModel(
    private val itemRepository: ItemRepository,
    private val orderRepository: OrderRepository,
    private val userDataManager: UserDataManager
) : ViewModel()
