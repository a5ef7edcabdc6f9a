package manufacturerorder

import android.widget.Toast
import com.app.tgtg.activities.main.fragments.manufacturers.order.ManufacturerOrderActivity

/** Shows an order call's failure, as the order view does. */
class ErrorHandler(private val activity: ManufacturerOrderActivity) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Toast.makeText(activity, error.toString(), Toast.LENGTH_LONG).show()
    }
}
