/*
 * Shows the first about page and, once it has stayed resumed for one second, asks the host to move
 * smoothly to page 1. The delayed task is posted in onResume and removed in onPause, so leaving
 * the page within 1000 ms cancels the advance.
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
import app.databinding.ManufacturerAbout1Binding

class AboutIntroFragment : Fragment() {
    private lateinit var binding: ManufacturerAbout1Binding
    private val handler = Handler(Looper.myLooper()!!)
    private val autoAdvanceTask = Runnable {
        // Does nothing when the fragment is detached or the host does not implement
        // AboutQuizCallback.
        if (activity != null && activity is AboutQuizCallback) {
            (activity as AboutQuizCallback).onPageRequested(1, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ManufacturerAbout1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(autoAdvanceTask)
    }

    override fun onResume() {
        super.onResume()
        handler.postDelayed(autoAdvanceTask, 1000)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
