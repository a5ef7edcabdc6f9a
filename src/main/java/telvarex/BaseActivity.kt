package telvarex

/** The name the given code imports for BaseActivity. */
typealias BaseActivity = com.app.tgtg.activities.BaseActivity
