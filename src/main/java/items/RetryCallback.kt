/*
 * A retry action that asks the fragment to load its items again.
 */
package items

class RetryCallback(val fragment: ManufacturerItemsFragment) :
        () -> Unit {
    override fun invoke() {
        fragment.loadItems()
    }
}
