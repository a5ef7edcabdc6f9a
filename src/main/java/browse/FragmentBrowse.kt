/*
 * Hosts the browse map in a child container and passes filter settings to and from FilterActivity.
 * The current FilterHolder settings go out as an extra. A RESULT_OK reply writes the returned
 * FilterSettings back into FilterHolder.
 */
package browse

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.browse.map.BrowseMapFragment
import app.discover.BaseFragment
import com.app.tgtg.R
import com.app.tgtg.activities.filter.FilterActivity
import filter.FilterSettings
import userdata.FilterHolder

/** The Browse tab: the map of the items around the chosen location, and its filters. */
class FragmentBrowse : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_browse, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The map is added only when the container is empty. After recreation the child fragment
        // manager restores the existing map, and adding again would stack a second one.
        if (childFragmentManager.findFragmentById(R.id.browseContainer) == null) {
            childFragmentManager.beginTransaction().add(R.id.browseContainer, BrowseMapFragment()).commit()
        }
    }

    /** Opens the filters; the ones chosen there apply from the next visit of the map. */
    fun showFilters() {
        startActivityForResult(Intent(requireContext(), FilterActivity::class.java).putExtra(FilterSettings.EXTRA, FilterHolder.settings), REQUEST_FILTERS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, a cancel, or an extra that is missing or of the wrong type
        // leaves the settings as they were.
        if (requestCode == REQUEST_FILTERS && resultCode == Activity.RESULT_OK) {
            (data?.getSerializableExtra(FilterSettings.EXTRA) as? FilterSettings)?.let { FilterHolder.settings = it }
        }
    }

    companion object {
        const val REQUEST_FILTERS = 4242
    }
}
