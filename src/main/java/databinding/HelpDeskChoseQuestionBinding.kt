/*
 * Inflates or wraps the help desk question list, exposing its RecyclerView and its toolbar wrapped
 * in HelpDeskToolbarBinding.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R

/** Binding of layout/help_desk_chose_question.xml: the views its screen uses. */
class HelpDeskChoseQuestionBinding private constructor(
    private val rootView: View,
    @JvmField val toolbar: HelpDeskToolbarBinding,
    @JvmField val rvQuestions: RecyclerView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * With no parent given, nothing is attached here.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): HelpDeskChoseQuestionBinding = bind(inflater.inflate(R.layout.help_desk_chose_question, null, false))

        /**
         * bind reuses HelpDeskToolbarBinding on the included toolbar view; each !! throws
         * NullPointerException if its id is absent.
         */
        @JvmStatic
        fun bind(view: View) = HelpDeskChoseQuestionBinding(
            view,
            HelpDeskToolbarBinding.bind(view.findViewById(R.id.toolbar)!!),
            view.findViewById(R.id.rvQuestions)!!
        )
    }
}
