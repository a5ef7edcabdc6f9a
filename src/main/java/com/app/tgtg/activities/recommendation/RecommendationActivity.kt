package com.app.tgtg.activities.recommendation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.checkout.ViewStateObserver
import app.userdata.ApiClient
import app.userdata.UserDataManager
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity
import com.app.tgtg.activities.filter.checked
import com.app.tgtg.activities.filter.tick
import com.app.tgtg.model.remote.UserItemPreferences
import kotlinx.coroutines.launch
import preferences.AppPreferences

/**
 * The recommendation preferences screen: the item categories and collection times the user's
 * recommendations are for, with the saved ones ticked. Save stores the ticked ones on the server and
 * here, and ends with RESULT_OK (Discover then loads its feed again); back leaves without saving.
 */
class RecommendationActivity : BaseActivity() {
    var preferences: UserItemPreferences? = null
        private set

    /** The user's preferences as the server answers them (ViewStateObserver 8 shows them). */
    private val loaded = MutableLiveData<UserItemPreferences>()
    private val categories: ViewGroup get() = findViewById(R.id.categories)
    private val times: ViewGroup get() = findViewById(R.id.collectionTimes)
    private val userId: String get() = UserDataManager.instance.currentUser.userId!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.filters)
        findViewById<TextView>(R.id.filtersTitle).setText(R.string.recommendation_title)
        findViewById<View>(R.id.hideSoldOut).visibility = View.GONE
        findViewById<View>(R.id.btnBack).setOnClickListener { finish() }
        findViewById<Button>(R.id.btnApply).apply { setText(R.string.recommendation_save) }.setOnClickListener { save() }
        loaded.observe(this, ViewStateObserver(this, 8))
        lifecycleScope.launch {
            // An empty list stands for all; UserDataManager fills it in before the boxes show it.
            runCatching { ApiClient.getInstance().service.getUserItemPreferences(userId) }
                .onSuccess { UserDataManager.instance.setUserItemPreferences(it); loaded.value = it }
                .onFailure { showError() }
        }
    }

    fun applyPreferences(prefs: UserItemPreferences) {
        preferences = prefs
        categories.tick(prefs.itemCategories.orEmpty())
        times.tick(prefs.collectionTimeRanges.orEmpty())
    }

    /** Sends the ticked categories and times; the server's answer is stored and the caller told. */
    private fun save() {
        val chosen = UserItemPreferences(categories.checked().toMutableList(), times.checked().toMutableList(), preferences?.enabled)
        lifecycleScope.launch {
            runCatching { ApiClient.getInstance().service.updateUserItemPreferences(userId, chosen) }
                .onSuccess {
                    AppPreferences.usersettings.edit().putBoolean(userId + "recommendationPreferencesSaved", true).apply()
                    UserDataManager.instance.setUserItemPreferences(it)
                    // BrowseBucketActivity hands a result on only with data.
                    setResult(RESULT_OK, Intent())
                    finish()
                }
                .onFailure { showError() }
        }
    }

    private fun showError() = Toast.makeText(this, R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
}
