/*
 * Inflates or wraps the help desk toolbar and exposes its title text and back icon;
 * HelpDeskAnswerBinding and HelpDeskChoseQuestionBinding reuse its bind on their included toolbar
 * views.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R

/** Binding of layout/help_desk_toolbar.xml: the views its screen uses. */
class HelpDeskToolbarBinding private constructor(
    private val rootView: View,
    @JvmField val tvToolbarTitle: TextView,
    @JvmField val ivToolbarBack: ImageView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): HelpDeskToolbarBinding = bind(inflater.inflate(R.layout.help_desk_toolbar, null, false))

        /**
         * Both lookups end in !!, so a view lacking either id throws NullPointerException instead
         * of yielding a partial binding.
         */
        @JvmStatic
        fun bind(view: View) = HelpDeskToolbarBinding(
            view,
            view.findViewById(R.id.tvToolbarTitle)!!,
            view.findViewById(R.id.ivToolbarBack)!!
        )
    }
}
