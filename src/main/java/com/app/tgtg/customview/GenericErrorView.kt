package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R
import state.FetchState

/** The panel a screen shows instead of its content: what went wrong, and a button when there is something to do. */
class GenericErrorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val message = TextView(context)
    val actionButton = Button(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(message)
        addView(actionButton)
    }

    fun setState(state: FetchState) {
        val action: (() -> Unit)? = when (state) {
            is FetchState.Empty -> state.action
            is FetchState.Retry -> state.action
            is FetchState.NetworkError -> state.action
            is FetchState.LocationNeeded -> state.action
            else -> null
        }
        message.setText(
            when (state) {
                is FetchState.Empty, FetchState.EmptyState -> R.string.error_view_empty
                FetchState.NoConnection, is FetchState.NetworkError -> R.string.error_view_no_connection
                else -> R.string.error_view_generic
            }
        )
        actionButton.setText(if (state is FetchState.Empty) R.string.error_view_empty_button else R.string.error_view_retry)
        actionButton.visibility = if (action == null) GONE else VISIBLE
        actionButton.setOnClickListener { action?.invoke() }
    }
}
