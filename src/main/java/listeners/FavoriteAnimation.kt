package listeners

import android.view.View
import com.app.tgtg.R

/** Turns the heart to its active state with a short pop. */
class FavoriteAnimation(private val icon: View) : Runnable {
    override fun run() {
        icon.setBackgroundResource(R.drawable.ic_heart_white_active)
        icon.scaleX = 1.3f
        icon.scaleY = 1.3f
        icon.animate().scaleX(1f).scaleY(1f).setDuration(250).start()
    }
}
