package com.app.tgtg.customview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import app.helpers.AppInfoUtils
import app.ui.LoadingWebViewClient
import app.ui.PageLoadListener

/**
 * The app's page view: a web page that loads its links in place (LoadingWebViewClient), with an
 * optional [loadingView] shown while a page loads.
 */
class WebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var loadingView: View? = null
    var pageLoadListener: PageLoadListener? = null
    val activity: Activity? get() = AppInfoUtils.findActivity(context)

    init {
        addView(android.webkit.WebView(context).apply { webViewClient = LoadingWebViewClient(this@WebView) })
    }

    companion object {
        /** A phone number on a device that cannot call: shows the number so it can be called from elsewhere. */
        @JvmStatic
        fun dial(webView: WebView, number: String) = Toast.makeText(webView.context, number, Toast.LENGTH_LONG).show()
    }
}
