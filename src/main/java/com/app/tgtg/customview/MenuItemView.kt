/*
 * Builds a horizontal menu row in code: a title that fills the free width, then a warning
 * breadcrumb and an optional value. The title can come from android:text in the XML or from
 * setTitle. The value and breadcrumb start out GONE and are shown by setValue and
 * setExpiredPaymentBreadcrumb.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.app.tgtg.R

/**
 * One entry of the More tab's menu: a title, an optional value on the right (e.g. the money
 * saved) and a warning mark for an expired payment method.
 */
class MenuItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val titleView = TextView(context)
    val valueView = TextView(context).apply { visibility = View.GONE }
    val breadcrumbView = TextView(context).apply {
        setText(R.string.more_stuff_expired_payment_method)
        setTextColor(context.getColor(R.color.warning))
        visibility = View.GONE
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        // Converts 16dp to pixels, truncated by toInt. For example, at density 2.75 this gives
        // 44px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        // Zero width with weight 1 lets the title take the leftover space, which pushes the
        // breadcrumb and value to the right edge.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(breadcrumbView)
        addView(valueView)
        // Reads android:text from the layout XML into the title. The typed array must be recycled
        // after use.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
            titleView.text = getText(0)
            recycle()
        }
    }

    fun setTitle(@StringRes title: Int) = titleView.setText(title)

    fun setTitleContentDescription(description: String) {
        titleView.contentDescription = description
    }

    fun setValue(value: String) {
        // The value stays visible from then on, since nothing here sets it back to GONE.
        valueView.text = value
        valueView.visibility = View.VISIBLE
    }

    fun setExpiredPaymentBreadcrumb(expired: Boolean) {
        breadcrumbView.visibility = if (expired) View.VISIBLE else View.GONE
    }
}
