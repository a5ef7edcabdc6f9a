/*
 * Inflates or adopts the country picker dialog layout and caches its country field and loading
 * view, each required to exist.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R
import com.app.tgtg.customview.TGTGLoadingView

/** Binding of layout/country_picker.xml: the views its dialog uses. */
class CountryPickerBinding private constructor(
    private val rootView: View,
    @JvmField val countryField: TextView,
    @JvmField val loadingView: TGTGLoadingView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * parent may be null; it only supplies layout params, since the view is never attached
         * here.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): CountryPickerBinding =
            bind(inflater.inflate(R.layout.country_picker, parent, false))

        /**
         * !! makes bind throw NullPointerException if either id is missing.
         */
        @JvmStatic
        fun bind(view: View) = CountryPickerBinding(
            view,
            view.findViewById(R.id.countryField)!!,
            view.findViewById(R.id.loadingView)!!
        )
    }
}
