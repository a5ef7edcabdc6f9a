package browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.discover.BaseFragment
import app.dispatch.ScreenObserver
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.customview.GenericErrorView
import footer.FooterAdapter
import state.FetchState

/**
 * The Browse tab's list: the items near the location, a page at a time (more as the end of the
 * list comes into view), with pull to refresh. ScreenObserver 3 shows each page.
 */
class BrowseListFragment : BaseFragment() {
    @JvmField
    var page = 1

    @JvmField
    val itemAdapter = BrowseListAdapter()

    @JvmField
    val footerAdapter = FooterAdapter()

    private val viewModel: BrowseViewModel by activityViewModels()

    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.browse_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.rvListItems)
        val layoutManager = LinearLayoutManager(requireContext())
        list.layoutManager = layoutManager
        list.adapter = ConcatAdapter(itemAdapter, footerAdapter)
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A full last page means there may be more; the next one loads as the list's end shows.
                val lastPageFull = viewModel.listItems.value?.size == BrowseViewModel.LIST_PAGE_SIZE
                if (dy > 0 && lastPageFull && !footerAdapter.loading && layoutManager.findLastVisibleItemPosition() >= itemAdapter.itemCount - 1) {
                    loadPage(page + 1)
                }
            }
        })
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener { refresh() }
        viewModel.listItems.observe(viewLifecycleOwner, ScreenObserver(this, 3))
        viewModel.listError.observe(viewLifecycleOwner) { showErrorState(FetchState.NetworkError(RetryAction(this))) }
        refresh()
    }

    /** Loads the list again from its first page. */
    fun refresh() = loadPage(1)

    private fun loadPage(number: Int) {
        page = number
        footerAdapter.showLoading()
        viewModel.fetchListItems(number)
    }

    fun showErrorState(state: FetchState) {
        footerAdapter.clear()
        findCachedView(R.id.rvListItems)?.visibility = View.GONE
        (findCachedView(R.id.errorView) as GenericErrorView).showError(state)
    }
}
