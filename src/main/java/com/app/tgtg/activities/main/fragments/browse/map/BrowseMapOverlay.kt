package com.app.tgtg.activities.main.fragments.browse.map

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.location.Location
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.helpers.AppInfoUtils
import app.map.MapAdapter
import com.app.tgtg.R

/**
 * A ring over the middle of the Browse map: the area a search from the map's centre would cover.
 * Its radius in km comes from the map's projection.
 */
class BrowseMapOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var map: MapAdapter? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = AppInfoUtils.dpToPx(2).toFloat()
        color = ContextCompat.getColor(context, R.color.brand_green_dark)
    }

    private val ringRadius: Int get() = minOf(width, height) / 2 - AppInfoUtils.dpToPx(32)

    fun setMap(map: MapAdapter) {
        this.map = map
    }

    /** The ring's radius on the ground, in km (0.0 before the map or the layout is there). */
    fun getCurrentRadius(): Double {
        val map = map ?: return 0.0
        if (ringRadius <= 0) return 0.0
        val centre = map.fromScreenPoint(Point(width / 2, height / 2))
        val edge = map.fromScreenPoint(Point(width / 2 + ringRadius, height / 2))
        val metres = FloatArray(1)
        Location.distanceBetween(centre.latitude, centre.longitude, edge.latitude, edge.longitude, metres)
        return metres[0] / 1000.0
    }

    override fun onDraw(canvas: Canvas) {
        if (ringRadius > 0) canvas.drawCircle(width / 2f, height / 2f, ringRadius.toFloat(), paint)
    }
}
