/*
 * Inflates or adopts the contact form and caches its toolbar binding, topic list, form area,
 * selected topic, receipts radio group, message, pictures label and add-picture and send buttons.
 * bind does all lookups and fails fast when any id is absent.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R

/** Binding of layout/contact_us.xml: the views its screen uses. */
class ContactUsBinding private constructor(
    private val rootView: View,
    @JvmField val toolbar: HelpDeskToolbarBinding,
    @JvmField val topicList: LinearLayout,
    @JvmField val formLayout: LinearLayout,
    @JvmField val tvSelectedTopic: TextView,
    @JvmField val rgReceipts: RadioGroup,
    @JvmField val etMessage: EditText,
    @JvmField val tvPictures: TextView,
    @JvmField val btnAddPicture: Button,
    @JvmField val btnSend: Button
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflated with no parent and not attached; the caller places the root.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ContactUsBinding = bind(inflater.inflate(R.layout.contact_us, null, false))

        /**
         * Each !! throws NullPointerException on a missing id; the nested toolbar binding is built
         * from the sub-view with id toolbar rather than from the whole screen.
         */
        @JvmStatic
        fun bind(view: View) = ContactUsBinding(
            view,
            HelpDeskToolbarBinding.bind(view.findViewById(R.id.toolbar)!!),
            view.findViewById(R.id.topicList)!!,
            view.findViewById(R.id.formLayout)!!,
            view.findViewById(R.id.tvSelectedTopic)!!,
            view.findViewById(R.id.rgReceipts)!!,
            view.findViewById(R.id.etMessage)!!,
            view.findViewById(R.id.tvPictures)!!,
            view.findViewById(R.id.btnAddPicture)!!,
            view.findViewById(R.id.btnSend)!!
        )
    }
}
