package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/** The item screen's sold-out switch: it can be set with or without its slide. */
class StateToggleView(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs) {
    fun setChecked(checked: Boolean, animate: Boolean) {
        isChecked = checked
        if (!animate) jumpDrawablesToCurrentState()
    }
}
