/*
 * Inflates or wraps the help desk topic picker, passing its three topic layouts and a nested
 * toolbar binding to the constructor as @JvmField properties.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R

/** Binding of layout/help_desk_choose_topic.xml: the views its screen uses. */
class HelpDeskChooseTopicBinding private constructor(
    private val rootView: View,
    @JvmField val toolbar: HelpDeskTopicToolbarBinding,
    @JvmField val myOrderLayout: LinearLayout,
    @JvmField val layoutJoin: LinearLayout,
    @JvmField val somethingElseLayout: LinearLayout
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates with no parent and no attaching, leaving the root for the caller to attach.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): HelpDeskChooseTopicBinding = bind(inflater.inflate(R.layout.help_desk_choose_topic, null, false))

        /**
         * Each !! throws NullPointerException if its id is absent; the toolbar view is wrapped by
         * HelpDeskTopicToolbarBinding.bind.
         */
        @JvmStatic
        fun bind(view: View) = HelpDeskChooseTopicBinding(
            view,
            HelpDeskTopicToolbarBinding.bind(view.findViewById(R.id.toolbar)!!),
            view.findViewById(R.id.myOrderLayout)!!,
            view.findViewById(R.id.layoutJoin)!!,
            view.findViewById(R.id.somethingElseLayout)!!
        )
    }
}
