package manufacturerorder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity

/** Base of the parcel order view: its order is listed top to bottom in the `container` list. */
open class OrderBaseActivity : BaseActivity() {
    fun initViews() {
        findViewById<RecyclerView>(R.id.container)?.layoutManager = LinearLayoutManager(this)
    }
}
