/*
 * Builder puts string resource ids into an argument Bundle; build attaches it to a new
 * ErrorDialog, which reads them when it creates its dialog.
 */
package app.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** An error with its title, message and one button; args "title", "message", "button_text". */
class ErrorDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // Builder sets no button_text, so the platform's OK label is used; the null listener means
        // a tap only closes the dialog.
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getInt("title"))
            .setMessage(args.getInt("message"))
            .setPositiveButton(args.getInt("button_text", android.R.string.ok), null)
            .create()
    }

    class Builder {
        @JvmField
        val args = Bundle()

        fun setTitle(title: Int) = apply { args.putInt("title", title) }

        fun setDescription(description: Int) = apply { args.putInt("message", description) }

        fun build() = ErrorDialog().apply { arguments = args }
    }
}
