/*
 * Adds a single CheckBox when the view is built and sends its check changes to
 * CheckedChangeDispatcher along with this view; termsAccepted starts false.
 */
package com.app.tgtg.activities.login.terms

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import com.adyen.checkout.card.CheckedChangeDispatcher

/** The terms' consent box: acceptance follows the box on every change (CheckedChangeDispatcher 1). */
class TermsConsentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var termsAccepted = false

    init {
        // The this@TermsConsentView label is needed because inside apply the bare this is the
        // CheckBox.
        addView(CheckBox(context).apply { setOnCheckedChangeListener(CheckedChangeDispatcher(this@TermsConsentView, 1)) })
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
