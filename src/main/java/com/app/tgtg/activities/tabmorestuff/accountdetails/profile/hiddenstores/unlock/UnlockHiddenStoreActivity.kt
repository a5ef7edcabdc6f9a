/*
 * Screen for entering a code to unlock a hidden store. It can prefill the code from the launching
 * intent and enables the continue button only while the field holds text. The continue tap and the
 * keyboard action go to ContinueButtonAction and EditorActionHandler, which both receive the view
 * binding. Back navigation opens the hidden stores list when this screen is the task root, and
 * otherwise returns to the previous screen. Each resume refocuses the field and raises the
 * keyboard.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.View
import androidx.activity.viewModels
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity
import databinding.ActivityUnlockHiddenStoreBinding
import extensions.setClickAction
import app.helpers.AppInfoUtils
import helpers.TextChangedWatcher
import listeners.DebouncedClickListener
import com.app.tgtg.activities.BaseActivity
import unlockstore.ContinueButtonAction
import unlockstore.EditorActionHandler

class UnlockHiddenStoreActivity : BaseActivity() {
    val viewModel: UnlockHiddenStoreViewModel by viewModels()
    private var textWatcherAttached = false
    private lateinit var binding: ActivityUnlockHiddenStoreBinding

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Both branches end by hiding the keyboard and finishing this activity. Opening the list
     * slides right-to-left, and going back slides left-to-right.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            // No screen below this one: open the hidden stores list
            startActivity(Intent(this, HiddenStoresActivity::class.java).apply {
                putExtra("SHOW_UNLOCK_SUCCESS", false)
            })
            overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        } else {
            super.onBackPressed()
            overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
        }
        AppInfoUtils.hideKeyboard(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUnlockHiddenStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppInfoUtils.setStatusBarColor(window, this, android.R.color.white)

        // A missing extra leaves the field empty, and a present extra is read as given.
        val code: String? = if (intent.hasExtra("code")) {
            intent.getStringExtra("code")
        } else {
            ""
        }

        binding.toolbar.tvTitle.setText(R.string.unlock_hidden_store_header)
        binding.etCode.setText(code)
        binding.etCode.setHint(R.string.unlock_hidden_store_hint)
        binding.tvDescription.setText(R.string.unlock_hidden_store_description)

        binding.etCode.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        binding.etCode.isFocusable = true
        binding.etCode.isFocusableInTouchMode = true

        val continueButton = binding.btnContinue
        continueButton.setClickAction(ContinueButtonAction(this, binding))

        binding.toolbar.btnBack.setOnClickListener(DebouncedClickListener {
            AppInfoUtils.hideKeyboard(this)
            onBackPressed()
        })

        binding.etCode.setOnEditorActionListener(EditorActionHandler(binding))

        // The watcher is attached only after the prefill above, so a prefilled code does not pass
        // through it, and the button state first changes on the next edit.
        if (!textWatcherAttached) {
            textWatcherAttached = true
            binding.etCode.addTextChangedListener(TextChangedWatcher {
                binding.btnContinue.isEnabled = it.isNotEmpty()
            })
        }
        onContentReady()
    }

    override fun onResume() {
        super.onResume()
        // This runs 500 ms after every resume on the main thread, so focus and keyboard return
        // whenever the screen comes back to the foreground.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.etCode.requestFocus()
            AppInfoUtils.showKeyboard(this, binding.etCode)
        }, 500)
    }

    /**
     * Shows the fixed error string in the error label, which then stays visible.
     */
    fun showError(reason: Int) {
        binding.tvError.setText(R.string.unlock_hidden_store_error)
        binding.tvError.visibility = View.VISIBLE
    }
}
