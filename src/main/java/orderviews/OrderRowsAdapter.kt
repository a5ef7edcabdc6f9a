package orderviews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderViewModel
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderState
import java.text.NumberFormat
import java.util.Currency

/**
 * The rows an order screen lists for the order its view model holds: texts, and buttons for what
 * the user can do with it. The rows are redrawn each time the order changes.
 */
abstract class OrderRowsAdapter(val activity: ComponentActivity) : RecyclerView.Adapter<OrderRowsAdapter.RowHolder>() {
    class Row(val text: String, val action: (() -> Unit)? = null, val onStar: ((Int) -> Unit)? = null)

    val viewModel: OrderViewModel = ViewModelProvider(activity).get(OrderViewModel::class.java)

    private var rows: List<Row> = emptyList()

    init {
        viewModel.getOrder().observe(activity) { order ->
            rows = order?.let { rows(it) } ?: emptyList()
            notifyDataSetChanged()
        }
    }

    abstract fun rows(order: Order): List<Row>

    fun text(res: Int, vararg args: Any?) = activity.getString(res, *args)

    /** The price as the order's currency shows it, e.g. "€3.99". */
    fun price(order: Order): String? = order.priceIncludingTaxes?.let { price ->
        NumberFormat.getCurrencyInstance().apply {
            price.currency?.let { currency = Currency.getInstance(it) }
        }.format(price.value)
    }

    fun stateText(order: Order): String = when (order.state) {
        OrderState.ACTIVE -> text(R.string.order_state_active)
        OrderState.REDEEMED -> text(R.string.order_state_redeemed)
        OrderState.SHIPPED -> text(R.string.order_state_shipped)
        OrderState.DELIVERED -> text(R.string.order_state_delivered)
        OrderState.UNREDEEMED -> text(R.string.order_state_unredeemed)
        OrderState.NOT_COLLECTED -> text(R.string.order_state_not_collected)
        OrderState.CANCELLED, OrderState.REFUNDED_OR_CANCELLED, OrderState.FULLY_REFUNDED -> text(R.string.order_state_cancelled)
        else -> order.state?.name.orEmpty()
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.order_view_row, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val row = rows[position]
        val action = row.action
        holder.text.text = row.text
        holder.text.visibility = if (action == null) View.VISIBLE else View.GONE
        holder.button.text = row.text
        holder.button.visibility = if (action == null) View.GONE else View.VISIBLE
        holder.button.setOnClickListener { action?.invoke() }
        holder.stars.visibility = if (row.onStar == null) View.GONE else View.VISIBLE
        for (i in 0 until holder.stars.childCount) {
            holder.stars.getChildAt(i).setOnClickListener { row.onStar?.invoke(i + 1) }
        }
    }

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.rowText)
        val button: Button = view.findViewById(R.id.rowButton)
        val stars: LinearLayout = view.findViewById(R.id.rowStars)
    }
}
