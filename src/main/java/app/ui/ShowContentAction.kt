/*
 * Shows the sheet's content reasons, tagged with the key "content".
 */
package app.ui

class ShowContentAction(private val screen: ReasonsSheet) : () -> Unit {
    override operator fun invoke() {
        screen.showReasons(screen.contentReasons, "content")
    }
}
