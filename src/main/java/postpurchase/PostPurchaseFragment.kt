package postpurchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.tgtg.R

/** Shown after a purchase, with an offer of parcels that can be closed. */
class PostPurchaseFragment : Fragment() {
    var presenter: PostPurchasePresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.post_purchase, container, false)

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
