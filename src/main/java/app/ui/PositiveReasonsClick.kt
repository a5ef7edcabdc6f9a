/*
 * Click handler that stores any non-empty positive feedback on the sheet's order rating, then
 * always advances the sheet.
 */
package app.ui

import android.view.View

class PositiveReasonsClick(private val reasonsSheet: ReasonsSheet) : (View) -> Unit {
    override fun invoke(v: View) {
        if (reasonsSheet.positiveFeedback.isNotEmpty()) {
            reasonsSheet.orderRating.setPositiveReasons(reasonsSheet.positiveFeedback)
        }

        reasonsSheet.advanceStep()
    }
}
