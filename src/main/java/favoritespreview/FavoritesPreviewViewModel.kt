package favoritespreview

import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.item.response.Item

/** The favourites the preview shows. */
class FavoritesPreviewViewModel : ViewModel() {
    val favorites = ArrayList<Item>()
}
