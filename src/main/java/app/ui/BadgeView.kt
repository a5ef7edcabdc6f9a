/*
 * Builds a badge row from an icon, title and optional description, inflating its layout as soon as
 * either constructor has set the fields. inflateViews reads the fields only once, so later changes
 * to them do not reach the views.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.databinding.ItemBadgeBinding
import com.app.tgtg.R

class BadgeView : LinearLayout {
    lateinit var binding: ItemBadgeBinding
    var icon: Int? = null
    var title: String? = null
    var description: String? = null
    var badgeIndex: Int? = null

    fun inflateViews() {
        val view = LayoutInflater.from(context).inflate(R.layout.item_badge_layout, this, false)
        addView(view)
        binding = ItemBadgeBinding.bind(view)

        // icon
        if (icon != null) {
            // The icon and description views are shown only when a value is set; otherwise they
            // keep the visibility the layout gives them.
            binding.icon.setImageResource(icon!!)
            binding.icon.visibility = View.VISIBLE
        }

        // title
        binding.title.text = title

        // description
        if (description != null) {
            binding.description.text = description
            binding.description.visibility = View.VISIBLE
        }

        // Only index 0 gets the brand_green_dark title colour; a null or any other index keeps the
        // layout's colour.
        if (badgeIndex != null && badgeIndex == 0) {
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.brand_green_dark))
        }
    }

    constructor(context: Context, icon: Int, title: String, badgeIndex: Int?) : super(context) {
        this.icon = icon
        this.title = title
        this.badgeIndex = badgeIndex
        inflateViews()
    }

    constructor(context: Context, title: String, description: String, badgeIndex: Int?) : super(context) {
        this.title = title
        // This constructor always supplies the ratings icon, so its badge always shows an icon.
        icon = R.drawable.ic_icons_ratings_not_enough
        this.description = description
        this.badgeIndex = badgeIndex
        inflateViews()
    }
}
