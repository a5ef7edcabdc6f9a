package app.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.tgtg.R

/** A step in progress: one status icon (R.id.imStatus), swapped and faded in as the step moves on. */
class ProgressFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.status_view, container, false)

    fun findCachedView(id: Int): View? = view?.findViewById(id)

    companion object {
        /** Milliseconds the status icon takes to fade in. */
        const val DURATION = 250
    }
}
