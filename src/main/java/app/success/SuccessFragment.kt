package app.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.helpers.AnimationListener
import databinding.SuccessBinding

/** A success page: its icon scales in, then the check and the texts fade in (AnimationEndConsumer 4). */
class SuccessFragment : Fragment() {
    lateinit var binding: SuccessBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SuccessBinding.inflate(inflater, container, false)
        return binding.root
    }
}

/** The end of the success icon's scale-in: the progress animation plays on, and the listener lets go. */
class ScaleEndAction(private val fragment: SuccessFragment, private val listener: AnimationListener) : Runnable {
    override fun run() {
        listener.endAction = null
        fragment.binding.progressView.resumeAnimation()
    }
}
