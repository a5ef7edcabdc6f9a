package unlockstore

import android.view.View
import app.feed.DiscoverFeedCache
import app.helpers.AppInfoUtils
import app.locationpicker.ViewEventConsumer
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock.UnlockHiddenStoreActivity
import com.app.tgtg.model.remote.hiddenstores.request.UnlockHiddenStoreRequest
import databinding.ActivityUnlockHiddenStoreBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Sends the typed code to the server. The outcome (unlocked or not) goes to the screen's result
 * handler; an unlocked store makes the next Discover visit fetch its feed again.
 */
class ContinueButtonAction(
    private val activity: UnlockHiddenStoreActivity,
    private val binding: ActivityUnlockHiddenStoreBinding
) : (View) -> Unit {

    override fun invoke(view: View) {
        val code = binding.etCode.text.toString().trim()
        if (code.isEmpty()) return
        AppInfoUtils.hideKeyboard(activity)
        binding.btnContinue.isEnabled = false
        val viewModel = activity.viewModel
        viewModel.itemRepository.getApi().unlockHiddenStoreRx(UnlockHiddenStoreRequest(code))
            .map { it.store != null }
            .onErrorReturnItem(false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { unlocked ->
                binding.btnContinue.isEnabled = true
                if (unlocked) {
                    viewModel.discoverFeedCache.result = null
                    DiscoverFeedCache.lastFetchedAt = 0L
                }
                ViewEventConsumer(activity, 4).accept(unlocked)
            }
    }
}
