/*
 * Fades out the sheet's positive button, then shows its content reasons, at most once per shared
 * flag.
 */
package app.ui

import app.helpers.fadeOutAndRun
import kotlin.jvm.internal.Ref

class BindPositiveOnceAction(private val flag: Ref.BooleanRef, private val screen: ReasonsSheet) : () -> Unit {
    override operator fun invoke() {
        if (flag.element) return
        flag.element = true

        screen.binding.btnPositive.fadeOutAndRun(ShowContentAction(screen))
    }
}
