/*
 * Backs the topic screen by holding its listener and tracker and by telling whether an Order was
 * saved under "ORDER".
 */
package com.app.tgtg.activities.helpdesk.viewmodel

import analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.Order
import listeners.ChooseTopicListener
import app.userdata.UserDataManager

class ChooseTopicViewModel constructor(
    var savedStateHandle: SavedStateHandle,
    val repository: UserDataManager
) : ViewModel() {

    var listener: ChooseTopicListener? = null
    val tracker = Analytics

    /**
     * Worked out on the first read of value and then cached, so an order stored after that first
     * read does not change it.
     */
    val orderLazy: Lazy<Boolean> = lazy {
        getOrder() != null
    }
    fun getOrder(): Order? {
        return savedStateHandle["ORDER"]
    }
}
