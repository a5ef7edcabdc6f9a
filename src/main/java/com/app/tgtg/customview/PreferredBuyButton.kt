package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.PreferredBuyButtonBinding

/** The buy button styled for the buyer's preferred payment method. */
class PreferredBuyButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @JvmField
    val binding: PreferredBuyButtonBinding = PreferredBuyButtonBinding.inflate(LayoutInflater.from(context), this, true)
}
