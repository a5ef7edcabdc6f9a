/*
 * Shows a bottom sheet that offers sharing to an Instagram story or feed. The constructor inflates
 * the layout, then fills and shows the story box or the feed box for share targets whose activity
 * name matches that Instagram handler. Icon clicks run the matching story or feed callback, and
 * cancelling runs the dismiss listener. The sheet opens fully expanded and dismisses itself once
 * dragged to hidden.
 */
package app.ui

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.share.ShareTarget
import com.app.tgtg.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class InstagramShareSheet(
        context: Context,
        private val shareTargets: List<ShareTarget>,
        val onStoryShare: Runnable,
        private val onFeedShare: Runnable,
        private val onDismiss: DialogInterface.OnCancelListener
) :
        BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme) {
    init {
        val contentView = View.inflate(this.context, R.layout.instagram_bottom_sheet_selector, null)
        setContentView(contentView)

        shareTargets.forEach { item ->
            val drawable = item.icon

            // Targets with any other activity name are skipped; if two targets match the same
            // name, the later one's icon and text win.
            when (item.activityName) {
                "com.instagram.share.handleractivity.StoryShareHandlerActivity" -> {
                    findViewById<ImageView>(R.id.storyIcon)!!.background = drawable
                    findViewById<TextView>(R.id.storyText)!!.text =
                            this.context.getText(R.string.purchase_success_shareable_instagram_story)
                    findViewById<LinearLayout>(R.id.storyBox)!!.visibility = View.VISIBLE
                }
                "com.instagram.share.handleractivity.ShareHandlerActivity" -> {
                    findViewById<TextView>(R.id.feedText)!!.text =
                            this.context.getText(R.string.purchase_success_shareable_instagram_feed)
                    findViewById<ImageView>(R.id.feedIcon)!!.background = drawable
                    findViewById<LinearLayout>(R.id.feedBox)!!.visibility = View.VISIBLE
                }
            }
        }

        // Click listeners are set on both icons even if that icon's box was never made visible.
        findViewById<ImageView>(R.id.storyIcon)!!.setOnClickListener {
            onStoryShare.run()
        }
        findViewById<ImageView>(R.id.feedIcon)!!.setOnClickListener {
            onFeedShare.run()
        }
        setOnCancelListener(onDismiss)

        // The behaviour is attached to the parent that the dialog wraps around the content view,
        // so it can only be found after setContentView.
        val behaviour: BottomSheetBehavior<*> = BottomSheetBehavior.from(contentView.parent as View)
        behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
        behaviour.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        // The enter and exit animation is set only when the dialog has a window.
        if (window != null) {
            window!!.attributes.windowAnimations = R.style.DialogAnimation
        }
    }
}
