/*
 * A ProgressBar whose show and hide switch it between VISIBLE and GONE, so a hidden indicator
 * takes no layout space.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

/** The app's loading indicator. */
class TGTGLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs) {

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }
}
