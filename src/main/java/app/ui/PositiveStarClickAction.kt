/*
 * Passes a clicked star to the sheet, with a follow-up that reveals content once per shared flag.
 */
package app.ui

import android.view.View
import kotlin.jvm.internal.Ref

class PositiveStarClickAction(private val screen: ReasonsSheet, private val loadedFlag: Ref.BooleanRef) : (View) -> Unit {
    override operator fun invoke(v: View) {
        screen.onStarClicked(v, BindPositiveOnceAction(loadedFlag, screen))
    }
}
