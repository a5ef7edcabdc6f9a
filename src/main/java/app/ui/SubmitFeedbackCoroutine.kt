/*
 * Sends the sheet's rating, context, experiment and comment to the API, and on success saves
 * locally that feedback was sent, then shows the success view before dismissing the sheet. run
 * refreshes the token if needed and sends the request. After a 401 it retries once if a new token
 * is obtained, then switches to the main dispatcher for MarkFeedbackSentCoroutine. Every failure
 * goes to AppInfoUtils.handleError, so the flag is saved only after a send returns without
 * throwing.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import app.api.ApiClient
import app.databinding.FeedbackSheetBinding
import app.helpers.AppInfoUtils
import app.helpers.TokenRefresher
import app.prefs.AppPreferences
import app.userdata.UserDataManager
import app.utils.ClickAndErrorHelpers
import com.app.tgtg.model.remote.feedback.FeedbackContext
import com.app.tgtg.model.remote.feedback.request.UserFeedbackRequest
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SubmitFeedbackCoroutine(
    private val sheet: FeedbackBottomSheet,
    private val feedbackContext: FeedbackContext,
    private val experiment: String,
    private val binding: FeedbackSheetBinding
) {
    suspend fun run() {
        try {
            TokenRefresher.refreshIfNeeded()
            try {
                sendFeedback()
            } catch (e: Exception) {
                // On 401 the request is sent once more if the token could be refreshed
                if (ClickAndErrorHelpers.isHttpError(e, HttpURLConnection.HTTP_UNAUTHORIZED)) {
                    // There is one retry only: a second 401 from this call is not caught here and
                    // ends in the outer handler.
                    if (TokenRefresher.refresh()) {
                        sendFeedback()
                    } else {
                        throw e
                    }
                } else {
                    throw e
                }
            }
            // The preferences write and the sheet view changes run on the main thread after the
            // request has completed.
            withContext(Dispatchers.Main) {
                MarkFeedbackSentCoroutine(
                    feedbackContext = feedbackContext,
                    experiment = experiment,
                    sheet = sheet
                ).run()
            }
        } catch (e: Throwable) {
            // Catching Throwable means errors as well as exceptions, including the rethrown ones,
            // stop here and do not leave run.
            AppInfoUtils.handleError(sheet.context, e)
        }
    }

    private suspend fun sendFeedback() {
        // The shared ApiClient is created with the argument true on first use and reused
        // afterwards.
        if (ApiClient.instance == null) {
            ApiClient.instance = ApiClient(true)
        }
        val feedbackRepository = ApiClient.instance!!
        val api = feedbackRepository.service
        val user = UserDataManager.instance.currentUserId
        // Enum names are sent as strings, and the comment is read from the text field on each
        // call, so a retry sends the current text.
        val rating = sheet.rating.name
        val context = feedbackContext.name
        val comment = binding.comment.text.toString()

        val request = UserFeedbackRequest(user, rating, context, experiment, comment)
        api.sendUserFeedback(request)
    }

    private class MarkFeedbackSentCoroutine(
        private val feedbackContext: FeedbackContext,
        private val experiment: String,
        private val sheet: FeedbackBottomSheet
    ) {
        /**
         * Saves the context and experiment pair under the user's sentFeedback key, then hides the
         * sheet, switches it to the success view, shows it again and finally dismisses it.
         */
        fun run() {
            val context = feedbackContext
            val experiment = experiment
            val userId = UserDataManager.instance.currentUser.userId
            // Each entry has the form <context>_<experiment>; for example, context A with
            // experiment B gives A_B.
            var value = "${context.name}_$experiment"

            // Appends this context/experiment pair to the ones the user already sent feedback for
            val usersettings = AppPreferences.usersettings
            val flagSaved = usersettings.getString("${userId}_sentFeedback", "")
            // Example: a saved A_X plus a new A_Y gives A_X;A_Y. contains matches substrings, so a
            // new value found inside an existing entry counts as already present.
            if (flagSaved != null && flagSaved.isNotEmpty() && !flagSaved.contains(value)) {
                value = "$flagSaved;$value"
            } else if (!flagSaved.isNullOrEmpty()) {
                // The key is already there: the saved text is written back as it is.
                value = flagSaved
            }
            // When nothing was saved yet, value stays the single new pair, so the list starts
            // without a separator.
            val sharedPreferences = AppPreferences.usersettings
            sharedPreferences.edit().putString("${userId}_sentFeedback", value).apply()
            val binding = sheet.binding
            val updateUIAction = ShowSuccessAction(binding)
            // The sheet is hidden while its content changes. Both delays count from here on the
            // main looper, so it reappears after 100 ms and is dismissed after 3 s.
            sheet.hide()
            updateUIAction.invoke()
            Handler(Looper.getMainLooper())
                .postDelayed({ sheet.show() }, 100)
            Handler(Looper.getMainLooper())
                .postDelayed({ sheet.dismiss() }, 3000)
        }
    }
}
