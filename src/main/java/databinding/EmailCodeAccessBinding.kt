/*
 * Inflates or wraps the email-code layout and keeps its root together with the header and content
 * views, which @JvmField exposes as Java fields.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R

/** Binding of layout/email_code_access.xml: the views its screen uses. */
class EmailCodeAccessBinding private constructor(
    private val rootView: View,
    @JvmField val header: View,
    @JvmField val content: View
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates with no parent and no attaching, so the caller must add the root itself.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): EmailCodeAccessBinding =
            bind(inflater.inflate(R.layout.email_code_access, null, false))

        @JvmStatic
        fun bind(view: View) = EmailCodeAccessBinding(
            view,
            view.findViewById(R.id.header),
            view.findViewById(R.id.content)
        )
    }
}
