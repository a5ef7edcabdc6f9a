/*
 * Shows the summary page of the about pager. It keeps a Handler on the looper of the thread that
 * creates the fragment, plus a task that calls goBack on the host cast to
 * ManufacturerAboutActivity. onPause removes that task if it is still pending.
 */
package app.manufacturer.about

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity
import app.databinding.AboutSummaryBinding

class AboutSummaryFragment : Fragment() {
    private lateinit var binding: AboutSummaryBinding
    private val handler = Handler(Looper.myLooper()!!)
    private val autoAdvanceTask = Runnable {
        (activity as ManufacturerAboutActivity).goBack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AboutSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(autoAdvanceTask)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
