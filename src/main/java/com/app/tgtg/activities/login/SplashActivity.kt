package com.app.tgtg.activities.login

import com.app.tgtg.activities.BaseActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/** The start screen; it resumes an immediate update the store already has under way. */
class SplashActivity : BaseActivity() {
    val updateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }
}
