package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.app.tgtg.R

/** A round tick that shows whether its item is picked. */
class CheckmarkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    fun setContent(checked: Boolean) {
        isSelected = checked
        setImageResource(if (checked) R.drawable.checkmark_checked else R.drawable.checkmark_unchecked)
    }
}
