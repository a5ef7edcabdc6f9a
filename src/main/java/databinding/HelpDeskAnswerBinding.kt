/*
 * Inflates or wraps the help desk answer screen, passing its question and answer texts, buttons,
 * help layout and a nested toolbar binding to the constructor as @JvmField properties.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R

/** Binding of layout/help_desk_answer.xml: the views its screen uses. */
class HelpDeskAnswerBinding private constructor(
    private val rootView: View,
    @JvmField val toolbar: HelpDeskToolbarBinding,
    @JvmField val tvQuestion: TextView,
    @JvmField val tvAnswer: TextView,
    @JvmField val btnPositive: Button,
    @JvmField val btnFollowOnInsta: Button,
    @JvmField val layoutNeedHelp: LinearLayout
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * No parent is given, so the caller has to attach the inflated root itself.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): HelpDeskAnswerBinding = bind(inflater.inflate(R.layout.help_desk_answer, null, false))

        /**
         * bind wraps the included toolbar view in HelpDeskToolbarBinding, so the title and back
         * views are reached through toolbar; each !! throws NullPointerException if its id is
         * absent.
         */
        @JvmStatic
        fun bind(view: View) = HelpDeskAnswerBinding(
            view,
            HelpDeskToolbarBinding.bind(view.findViewById(R.id.toolbar)!!),
            view.findViewById(R.id.tvQuestion)!!,
            view.findViewById(R.id.tvAnswer)!!,
            view.findViewById(R.id.btnPositive)!!,
            view.findViewById(R.id.btnFollowOnInsta)!!,
            view.findViewById(R.id.layoutNeedHelp)!!
        )
    }
}
