package ratings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.app.tgtg.R

/** The "would you buy again" card of a rated order; it folds to its titles once answered. */
class BuyAgainCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.buy_again_card, this, true)
    }

    fun findCachedView(id: Int): View? = findViewById(id)
}
