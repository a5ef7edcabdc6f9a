package app.telvarex

import android.view.View
import android.view.ViewTreeObserver
import databinding.MoneySavedBinding
import app.helpers.AppInfoUtils

class ButtonLayoutListener(val binding: MoneySavedBinding) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Runs only once because it removes itself after the first layout pass, so later layouts never
     * rerun the check.
     */
    override fun onGlobalLayout() {

        // Too little room below the button: hide the bottom image and show the header one instead
        if (binding.bottomImage.y < (binding.actionButton.y + AppInfoUtils.dpToPx(54))) {
            binding.bottomImage.visibility = View.GONE
            binding.imageBackground.visibility = View.GONE
            binding.header.headerImage.visibility = View.VISIBLE
        }

        binding.bottomImage.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
