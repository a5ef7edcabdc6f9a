package browse

/** The list's retry: it loads again from the first page. */
class RetryAction(private val fragment: BrowseListFragment) : () -> Unit {
    override fun invoke() = fragment.refresh()
}
