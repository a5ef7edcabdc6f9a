package com.app.tgtg.activities.login.optin

import com.app.tgtg.activities.BaseActivity

/**
 * The push opt-in screen. [reOptIn] marks a second ask after a first opt-in; [pushSeen] says the
 * push prompt was already shown; [pushOptInEnabled] says push is on for the app.
 */
class OptInActivity : BaseActivity() {
    @JvmField var reOptIn = false
    @JvmField var pushSeen = false
    @JvmField var pushOptInEnabled = false
}
