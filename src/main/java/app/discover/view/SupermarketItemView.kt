/*
 * Shows a store summary card. The constructor inflates the layout straight into this LinearLayout.
 * setItem stores the StoreInformation for getItem and then fills name, branch, cover, logo,
 * distance and accessibility text through findViewById on every call.
 */
package app.discover.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.helpers.AppInfoUtils
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.StoreInformation
import formatting.DisplayFormatter

class SupermarketItemView(context: Context) : LinearLayout(context, null, 0) {

  /**
   * Last value passed to setItem, including null.
   */
  private var storeInfo: StoreInformation? = null

  init {
    inflate(context, R.layout.discover_supermarket_view, this)
  }

  fun setItem(information: StoreInformation?) {
    storeInfo = information
    // This cast requires a non-null argument. A null throws here, after storeInfo has already been
    // set to null.
    information as StoreInformation

    // Empty names and branches are set to GONE so the remaining text closes up.
    if (AppInfoUtils.isNullOrEmpty(information.storeName)) {
      findViewById<TextView>(R.id.storeName).visibility = View.GONE
    } else {
      findViewById<TextView>(R.id.storeName).text = information.storeName
      findViewById<TextView>(R.id.storeName).visibility = View.VISIBLE
    }

    if (AppInfoUtils.isNullOrEmpty(information.branch)) {
      findViewById<TextView>(R.id.branchName).visibility = View.GONE
    } else {
      findViewById<TextView>(R.id.branchName).text = information.branch
      findViewById<TextView>(R.id.branchName).visibility = View.VISIBLE
    }

    if (AppInfoUtils.isNullOrEmpty(information.coverImage.currentUrl)) {
      findViewById<ImageView>(R.id.storeCoverImage).setImageResource(android.R.color.transparent)
    } else {
      // The Activity is resolved only when there is an image to load.
      val activity = dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context) as Activity
      AppInfoUtils.loadStoreCover(
          activity,
          information.coverImage.currentUrl,
          findViewById(R.id.storeCoverImage)
      )
    }

    if (AppInfoUtils.isNullOrEmpty(information.logoPicture.currentUrl)) {
      findViewById<ImageView>(R.id.ivStoreLogo).setImageResource(android.R.color.transparent)
    } else {
      val activity = dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context) as Activity
      AppInfoUtils.loadLogoImage(
          activity,
          currentUrl = information.logoPicture.currentUrl,
          ivStoreLogo = findViewById(R.id.ivStoreLogo)
      )
    }

    findViewById<TextView>(R.id.distance).text = DisplayFormatter.formatDistance(information.distance)
    // orEmpty turns a null branch into an empty segment. The safe call skips the description if
    // the layout has no clContainer.
    findViewById<CardView>(R.id.clContainer)?.contentDescription = "${information.storeName}... ${information.branch.orEmpty()}... ${DisplayFormatter.formatDistance(information.distance)}... "

  }

  fun getItem(): StoreInformation? {
    return storeInfo
  }
}
