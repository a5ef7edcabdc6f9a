/*
 * Wraps the inflated help-desk topic toolbar, giving typed access to its title text and back
 * image; inflate builds the layout without a parent and hands it to bind, which looks both views
 * up once.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R

/** Binding of layout/help_desk_topic_toolbar.xml: the views its screen uses. */
class HelpDeskTopicToolbarBinding private constructor(
    private val rootView: View,
    @JvmField val title: TextView,
    @JvmField val ivToolbarBack: ImageView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): HelpDeskTopicToolbarBinding = bind(inflater.inflate(R.layout.help_desk_topic_toolbar, null, false))

        /**
         * Throws NullPointerException through the !! checks when either id is absent from the
         * given view.
         */
        @JvmStatic
        fun bind(view: View) = HelpDeskTopicToolbarBinding(
            view,
            view.findViewById(R.id.title)!!,
            view.findViewById(R.id.ivToolbarBack)!!
        )
    }
}
