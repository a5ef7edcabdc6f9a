/*
 * Turns the server's payment methods into rows: setMethods rebuilds the list with a header first,
 * and binding takes each row's title from its method's payment type, marking saved methods. Only
 * method rows get a click listener, which passes the method to the callback.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.model.remote.payment.PaymentMethods

/** The checkout's payment methods: a header row (type 1) above the methods (type 0); a tap on a method buys with it. */
class PaymentMethodsAdapter(private val onMethodClicked: (PaymentMethods) -> Unit) : RecyclerView.Adapter<PaymentMethodsAdapter.Holder>() {
    class Row(val itemType: Int, val method: PaymentMethods?)

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    @JvmField
    val items: MutableList<Row> = ArrayList()

    fun setMethods(methods: List<PaymentMethods>) {
        items.clear()
        /**
         * No methods means no header either, so an empty list shows nothing.
         */
        if (methods.isNotEmpty()) items.add(Row(1, null))
        methods.mapTo(items) { Row(0, it) }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = items[position].itemType

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.payment_method_row, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = items[position]
        val context = holder.itemView.context
        // The header row has no method, so its title falls back to the header string.
        val title = context.getString(row.method?.paymentType?.titleResId ?: R.string.checkout_payment_methods_header)
        // A saved method ("adyenSavedPaymentMethod", "braintreeSavedPaymentMethod") reads apart from a new one of its type.
        val saved = row.method?.providerType?.endsWith("SavedPaymentMethod") == true
        (holder.itemView as TextView).text = if (saved) context.getString(R.string.checkout_payment_method_saved, title) else title
        // A null listener on the header clears any listener left from a recycled method row, so
        // the header never buys.
        holder.itemView.setOnClickListener(row.method?.let { method -> View.OnClickListener { onMethodClicked(method) } })
    }
}
