/*
 * A no-op action, passed where an Empty fetch state needs one.
 */
package app.orderlist

object UnitProvider : () -> Unit {
    override fun invoke() {
    }
}
