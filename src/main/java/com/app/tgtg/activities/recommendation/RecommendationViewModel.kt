package com.app.tgtg.activities.recommendation

import androidx.lifecycle.ViewModel
import repositories.OrderRepository

/** The view model that ViewModelFactory builds for this screen. */
class RecommendationViewModel(
    private val orderRepository: OrderRepository
) : ViewModel()
