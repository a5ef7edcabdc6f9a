package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/** A TextInputLayout that leaves its field's background as the screen set it when an error is shown or cleared. */
class NoChangingBackgroundTextInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextInputLayout(context, attrs) {
    override fun setError(errorText: CharSequence?) {
        val background = editText?.background
        super.setError(errorText)
        editText?.background = background
    }
}
