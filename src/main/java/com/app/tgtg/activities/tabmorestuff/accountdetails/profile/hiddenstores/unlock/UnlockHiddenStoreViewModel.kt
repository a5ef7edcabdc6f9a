/*
 * Holds the item repository, user data manager and discover feed cache for the unlock hidden store
 * screen, with no behaviour of its own.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock

import androidx.lifecycle.ViewModel
import cache.DiscoverFeedCache
import app.repository.ItemRepository
import app.userdata.UserDataManager

class UnlockHiddenStoreViewModel(
    val itemRepository: ItemRepository,
    val userDataManager: UserDataManager,
    val discoverFeedCache: DiscoverFeedCache
) : ViewModel()
