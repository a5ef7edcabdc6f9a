package com.app.tgtg.activities.postpurchase.phoneexplanation

import android.content.Intent
import android.os.Bundle
import com.app.tgtg.activities.BaseActivity

/**
 * Why the app asks for a phone number after a purchase. [prompts] are the post-purchase prompts
 * still to show; the screen hands them back as it closes.
 */
class PhoneExplanationActivity : BaseActivity() {
    @JvmField
    var prompts: ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prompts = intent.getStringArrayListExtra("prompts")
    }

    /** Closes the screen: RESULT_OK when the user went on ([confirmed]), with the prompts left. */
    fun finishWith(confirmed: Boolean) {
        setResult(if (confirmed) RESULT_OK else RESULT_CANCELED, Intent().putStringArrayListExtra("prompts", prompts))
        finish()
    }

    companion object {
        const val REQUEST_CODE = 1017
    }
}
