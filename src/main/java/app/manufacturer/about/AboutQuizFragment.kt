/*
 * Shows the quiz page with five answer cards. On view creation it takes the host as the callback
 * when the host implements AboutQuizCallback. It then sets each card's title and click handler and
 * tightens card padding on smaller screens. Tapping a card recolours it, reports the answer index
 * to the host and then asks the host to move smoothly to page 2.
 */
package app.manufacturer.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.helpers.AppInfoUtils
import app.logging.AppLogger
import com.app.tgtg.R
import app.databinding.AboutQuizBinding

class AboutQuizFragment : Fragment() {
    private var _binding: AboutQuizBinding? = null
    private val binding get() = _binding!!
    private var callback: AboutQuizCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated by resource id and then bound, so AboutQuizBinding has to match
        // manufacturer_about2.
        _binding = AboutQuizBinding.bind(inflater.inflate(R.layout.manufacturer_about2, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity is AboutQuizCallback) callback = activity as AboutQuizCallback
        binding.about2Button0.title.text = getString(R.string.mnu_about2_button0)
        binding.about2Button1.title.text = getString(R.string.mnu_about2_button1)
        binding.about2Button2.title.text = getString(R.string.mnu_about2_button2)
        binding.about2Button3.title.text = getString(R.string.mnu_about2_button3)
        binding.about2Button4.title.text = getString(R.string.mnu_about2_button4)
        setupCardButton(binding.about2Button0.buttonCardView, binding.about2Button0.title, 0)
        setupCardButton(binding.about2Button1.buttonCardView, binding.about2Button1.title, 1)
        setupCardButton(binding.about2Button2.buttonCardView, binding.about2Button2.title, 2)
        setupCardButton(binding.about2Button3.buttonCardView, binding.about2Button3.title, 3)
        setupCardButton(binding.about2Button4.buttonCardView, binding.about2Button4.title, 4)

        // Both stay null when the fragment has no context, which skips the padding change below.
        var screenWidth = null as Int?
        var screenHeight = null as Int?

        context?.resources?.configuration?.apply {
            screenWidth = screenWidthDp
            screenHeight = screenHeightDp
        }

        AppLogger.log("width = $screenWidth,  " +
                "  height = $screenHeight")
        if (screenWidth != null && screenHeight != null) {
            // Smaller screens get tighter padding on the answer buttons
            if(screenWidth!!<1060 || screenHeight!! <2000) {
                val margin = AppInfoUtils.dpToPx(8)
                binding.about2Button0.container.setPadding(margin, margin, margin, margin)
                binding.about2Button1.container.setPadding(margin, margin, margin, margin)
                binding.about2Button2.container.setPadding(margin, margin, margin, margin)
                binding.about2Button3.container.setPadding(margin, margin, margin, margin)
                binding.about2Button4.container.setPadding(margin, margin, margin, margin)
            }
        }
    }

    /**
     * selection is the answer index passed to onAnswerChecked. Index 0 is coloured with the orange
     * highlight and every other index with green.
     */
    private fun setupCardButton(cardButton: CardView, buttonTitle: TextView?, selection: Int) {
        // Each card starts not activated, and a tap recolours only that card, leaving the other
        // cards as they were.
        cardButton.isActivated = false
        cardButton.setOnClickListener {
            cardButton.setCardBackgroundColor(ContextCompat.getColor(context!!, if (selection == 0) R.color.app_orange_labels_highlights else R.color.tgtg_green))
            buttonTitle!!.setTextColor(ContextCompat.getColor(context!!, R.color.app_white))
            // The answer is reported before page 2 is requested.
            callback!!.onAnswerChecked(selection)
            callback!!.onPageRequested(2, true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
