package base

/** The app's one base screen under the name some screens import. */
typealias BaseActivity = com.app.tgtg.activities.BaseActivity
