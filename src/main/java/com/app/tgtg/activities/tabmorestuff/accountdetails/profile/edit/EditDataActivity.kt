package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit

import android.os.Bundle
import android.widget.EditText
import androidx.activity.viewModels
import app.prompt.EditorActionListener
import app.runnables.ContextActionRunnable
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity

/** Editing the user's data: the email address, its change and its verification. */
class EditDataActivity : BaseActivity() {
    val viewModel: EditDataViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.edit_data)
        // "Done" on the keyboard saves, as the save button does.
        findViewById<EditText>(R.id.secondInput).setOnEditorActionListener(EditorActionListener(this, 1))
    }

    /** Saves what the two fields hold: the name, then its detail. */
    fun saveData() {
        val name = findViewById<EditText>(R.id.firstInput).text.toString()
        val detail = findViewById<EditText>(R.id.secondInput).text.toString()
        ContextActionRunnable(this, name, detail, 1).run()
    }

    companion object {
        const val REQUEST_CODE = 1019

        @JvmField
        val requestCode = REQUEST_CODE
    }
}
