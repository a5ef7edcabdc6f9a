/*
 * Shows favourite items as a vertical list of store-name texts. onCreateView returns an empty
 * LinearLayout, and each showFavorites call fills it from the list it is given.
 */
package favoritespreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.app.tgtg.model.remote.item.response.Item

/** A short list of the user's favourite stores. */
class FavoritesPreviewFragment : Fragment() {
    val viewModel: FavoritesPreviewViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    fun showFavorites(favorites: List<Item>) {
        // The view is null before it is created and after it is destroyed, so a call then does
        // nothing.
        val list = view as? LinearLayout ?: return
        // Clearing first makes each call replace what is shown; an empty list leaves the view
        // blank.
        list.removeAllViews()
        favorites.forEach { list.addView(TextView(list.context).apply { text = it.store.storeNameAndBranch }) }
    }
}
