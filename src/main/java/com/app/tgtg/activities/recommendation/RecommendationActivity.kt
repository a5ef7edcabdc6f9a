package com.app.tgtg.activities.recommendation

import com.app.tgtg.activities.BaseActivity
import com.app.tgtg.model.remote.UserItemPreferences

/** The recommendation preferences screen: shows the user's item preferences. */
class RecommendationActivity : BaseActivity() {
    var preferences: UserItemPreferences? = null
        private set

    fun applyPreferences(prefs: UserItemPreferences) {
        preferences = prefs
    }
}
