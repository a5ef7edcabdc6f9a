/*
 * Heart icon that shows an item's favorite state, inflated into itself, either swapping its
 * background drawable or running a favorite animation.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.app.tgtg.R
import databinding.FavoriteIconViewBinding
import helpers.findActivity
import listeners.FavoriteAnimation

class FavoriteIconView(context: Context, attrs: AttributeSet?) : LinearLayout(
    context, attrs, 0
) {
    var binding: FavoriteIconViewBinding

    init {
        binding = FavoriteIconViewBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setFavorite(favorite: Boolean, shouldAnimate: Boolean) {
        binding.run {
            if (favorite) {
                // The animation runs only when asked for and the context leads to an activity;
                // otherwise a favorite gets the static active heart.
                if (shouldAnimate && context.findActivity() != null) {
                    context.findActivity()
                        ?.runOnUiThread(FavoriteAnimation(icon))
                } else {
                    icon.setBackgroundResource(R.drawable.ic_heart_white_active)
                }
            } else {
                icon.setBackgroundResource(R.drawable.ic_heart_white_inactive)
            }
        }
    }
}
