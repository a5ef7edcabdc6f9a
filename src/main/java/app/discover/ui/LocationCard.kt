/*
 * Binds the discover row that shows the user's saved location and lets them change it. For a
 * LocationBucket, it loads the saved location into the location view and routes that view's change
 * request to the view model of MainActivity. Any other row type is ignored.
 */
package app.discover.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LocationCardBinding
import app.discover.model.BucketItem
import app.discover.model.LocationBucket
import com.app.tgtg.activities.main.MainActivity
import dagger.hilt.android.internal.managers.FragmentComponentManager

class LocationCard(
    context: Context
) : DiscoverRowView(context, null, 0) {

    private val binding: LocationCardBinding

     init {
        val inflater = LayoutInflater.from(context)

        binding = LocationCardBinding.inflate(
            inflater,
            this,
            true
        )

        setLayoutParams(RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun setDiscoverRow(discoverRow: BucketItem) {
        if (discoverRow !is LocationBucket) return
        binding.location.loadSavedLocation()

        // The cast on the next line requires the hosting activity to be MainActivity for the
        // change callback to work.
        val activity = FragmentComponentManager.findActivity(context) as Activity

        binding.location.onChangeLocation = { (activity as MainActivity).getViewModel().changeLocation() }
    }

}
