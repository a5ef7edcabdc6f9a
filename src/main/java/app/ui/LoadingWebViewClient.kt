/*
 * Ties a custom WebView's loading view and listener to page events, and keeps navigation inside
 * that view except for tel: links, which go to a dialer. Page start shows the loading view and
 * page finish hides it, and each then notifies the listener after the base call. The two
 * shouldOverrideUrlLoading overloads share the same logic: one takes a request object and the
 * other a URL string.
 */
package app.ui

import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import com.app.tgtg.customview.WebView

class LoadingWebViewClient(private val webView: WebView) : WebViewClient() {
    override fun onReceivedError(view: android.webkit.WebView, errorCode: Int, description: String, failingUrl: String) {
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: android.webkit.WebView, req: WebResourceRequest, err: WebResourceError) {
    }

    override fun onPageFinished(view: android.webkit.WebView, url: String) {
        webView.loadingView?.visibility = View.GONE

        super.onPageFinished(view, url)

        webView.pageLoadListener?.onPageFinished()
    }

    override fun onPageStarted(view: android.webkit.WebView, url: String, favicon: Bitmap?) {
        webView.loadingView?.visibility = View.VISIBLE

        super.onPageStarted(view, url, favicon)

        webView.pageLoadListener?.onPageStarted()
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: android.webkit.WebView, request: WebResourceRequest): Boolean {
        val uri = request.url

        // With telephony hardware, a tel: link opens the dialer through ACTION_DIAL. Without it,
        // the text after the four-character prefix goes to WebView.dial instead, for example 123
        // from tel:123.
        if (uri.toString().startsWith("tel:")) {
            if (webView.context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                val intent = Intent(Intent.ACTION_DIAL, uri)
                webView.activity!!.startActivity(intent)
                view.reload()
            } else {
                WebView.dial(webView, uri.toString().substring(4))
            }

            return true
        }

        // Loading the URL here and returning true keeps every non-tel link inside this view.
        view.loadUrl(uri.toString())

        return true
    }

    override fun shouldOverrideUrlLoading(view: android.webkit.WebView, url: String): Boolean {
        // Same as the request overload; here the string is parsed to a Uri only for the dial
        // intent.
        if (url.startsWith("tel:")) {
            if (webView.context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_DIAL, uri)
                webView.activity!!.startActivity(intent)
                view.reload()
            } else {
                WebView.dial(webView, url.substring(4))
            }

            return true
        }

        view.loadUrl(url)

        return true
    }
}
