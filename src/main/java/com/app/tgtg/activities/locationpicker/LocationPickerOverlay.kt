package com.app.tgtg.activities.locationpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.helpers.AppInfoUtils
import com.app.tgtg.R

/**
 * A pin over the middle of the picker's map, shown while the map moves; it fades while the
 * distance changes, so the distance circle shows through.
 */
class LocationPickerOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.brand_green_dark) }

    /** How far the pin has grown in, from 0 to 1 (AnimatorUpdateHandler 1 sets it frame by frame). */
    var progress = 1f

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = INVISIBLE
    }

    fun setChangingDistance(changing: Boolean) {
        alpha = if (changing) 0.3f else 1f
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(width / 2f, height / 2f, AppInfoUtils.dpToPx(8) * progress, paint)
    }
}
