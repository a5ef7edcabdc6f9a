package app.listeners

import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsViewModel
import com.app.tgtg.model.remote.UserData

/** CallbackDispatcher reads contact us's user as `viewModel.user`. */
val ContactUsViewModel.user: UserData get() = getUserData()
