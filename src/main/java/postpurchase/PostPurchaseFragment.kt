package postpurchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.prompt.EmailPromptPresenter
import app.prompt.EmailPromptView
import com.app.tgtg.R

/** Shown after a purchase, with an offer of parcels that can be closed. */
class PostPurchaseFragment : Fragment() {
    var presenter: PostPurchasePresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.post_purchase, container, false)

    /** Asks for the address the order's confirmation goes to; sent or skipped, the screen closes. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val prompt = EmailPromptView(requireContext())
        EmailPromptPresenter(prompt, requireArguments().getString(RECEIPT_ID).orEmpty(), viewLifecycleOwner.lifecycleScope) {
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
        prompt.addView(prompt.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        (view as ViewGroup).addView(prompt)
    }

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    companion object {
        private const val RECEIPT_ID = "RECEIPT_ID"

        /** Shows the screen over the whole window for the order [receiptId]. */
        fun show(fragmentManager: FragmentManager, receiptId: String) = fragmentManager.beginTransaction()
            .add(android.R.id.content, PostPurchaseFragment().apply { arguments = bundleOf(RECEIPT_ID to receiptId) }).commit()
    }
}
