/*
 * Callbacks fired when a web page starts and then finishes loading.
 */
package app.ui

interface PageLoadListener {
    fun onPageStarted()
    fun onPageFinished()
}
