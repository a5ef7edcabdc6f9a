/*
 * Holds the loading view and country list of the terms access layout. inflate builds the layout
 * with no parent and passes its root to bind, which looks up both views by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R

/** Binding of layout/terms_access.xml: the views its screen uses. */
class TermsAccessBinding private constructor(
    private val rootView: View,
    @JvmField val loadingView: View,
    @JvmField val countryList: ListView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): TermsAccessBinding = bind(inflater.inflate(R.layout.terms_access, null, false))

        @JvmStatic
        fun bind(view: View) = TermsAccessBinding(
            view,
            view.findViewById(R.id.loadingView)!!,
            view.findViewById(R.id.countryList)!!
        )
    }
}
