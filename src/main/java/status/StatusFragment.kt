package status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.tgtg.R

/** A page that shows one status icon (R.id.imStatus), faded in when it changes. */
class StatusFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.status_view, container, false)

    fun findView(id: Int): View? = view?.findViewById(id)

    /** The same lookup under the name AnimationEndConsumer uses. */
    fun findCachedView(id: Int): View? = findView(id)

    companion object {
        /** Milliseconds the status icon takes to fade in. */
        const val DURATION = 250
    }
}
