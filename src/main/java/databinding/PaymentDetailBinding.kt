/*
 * Binds the payment details screen: a scroll area, a loading view, lists of saved and expired
 * methods with an expired section, a row of accepted payment types and two further views. inflate
 * inflates detached and calls bind, which resolves each id under the root and passes the views to
 * the private constructor. @JvmField exposes them to Java callers as plain fields.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R
import com.app.tgtg.customview.TGTGLoadingView

/** Binding of layout/payment_detail.xml: the views its screen uses. */
class PaymentDetailBinding private constructor(
    private val rootView: View,
    @JvmField val scrollView: View,
    @JvmField val loadingAnimation: TGTGLoadingView,
    @JvmField val rvSavedMethods: RecyclerView,
    @JvmField val expiredLayout: View,
    @JvmField val rvExpiredMethods: RecyclerView,
    @JvmField val llAcceptedPaymentTypes: LinearLayout,
    @JvmField val clOtherMethods: View,
    @JvmField val rvActiveVouchers: View
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PaymentDetailBinding = bind(inflater.inflate(R.layout.payment_detail, null, false))

        /**
         * The !! makes bind throw NullPointerException as soon as an id is absent, so a built
         * binding never holds a null view.
         */
        @JvmStatic
        fun bind(view: View) = PaymentDetailBinding(
            view,
            view.findViewById(R.id.scrollView)!!,
            view.findViewById(R.id.loadingAnimation)!!,
            view.findViewById(R.id.rvSavedMethods)!!,
            view.findViewById(R.id.expiredLayout)!!,
            view.findViewById(R.id.rvExpiredMethods)!!,
            view.findViewById(R.id.llAcceptedPaymentTypes)!!,
            view.findViewById(R.id.clOtherMethods)!!,
            view.findViewById(R.id.rvActiveVouchers)!!
        )
    }
}
