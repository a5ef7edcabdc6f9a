/*
 * Binds a discover-feed card that opens the how-it-works screen and that the user can dismiss.
 * setDiscoverRow reads the margin and close-button flags from a HowDoesItWorkBucket and stores a
 * per-user first-shown time. It wires the card click to open HowDoesItWorkActivity and the close
 * button to save a per-user dismissed flag. It then runs whatever removal runnable the owner
 * passed to setSelfRemovalRunnable. The logo animation plays at once, or, when the shared
 * skipNextAnimation flag is set, starts hidden and is faded in by setup after a short delay.
 */
package app.discover.ui

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.databinding.HowDoesItWorkBinding
import app.discover.model.BucketItem
import app.discover.model.HowDoesItWorkBucket
import app.extensions.setOnClickWithDebounce
import app.helpers.AppInfoUtils
import app.preferences.AppPreferences
import app.userdata.UserDataManager
import com.airbnb.lottie.LottieCompositionFactory
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import dagger.hilt.android.internal.managers.FragmentComponentManager

class HowDoesItWorkCard(
    context: Context
) : DiscoverRowView(context, null, 0), BucketRowView {
    /**
     * When false, setDiscoverRow sets 8 dp left and right margins on the container; when true, the
     * container keeps the margins from its layout.
     */
    private var withMargins = false

    @JvmField
    var binding: HowDoesItWorkBinding
    /**
     * lateinit, so getBucket throws until a HowDoesItWorkBucket has been bound.
     */
    private lateinit var discoverRow: BucketItem
    private var showCloseButton = true
    private lateinit var bucket: DiscoverBucket
    private var selfRemovalRunnable: Runnable? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToParent true, so the layout's views become children of this card.
        binding = HowDoesItWorkBinding.inflate(
            inflater,
            this,
            true
        )
        setLayoutParams(
            RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    override fun setDiscoverRow(discoverRow: BucketItem) {
        // Rows of any other type are ignored, and the card keeps its previous binding.
        if (discoverRow !is HowDoesItWorkBucket) return
        this.discoverRow = discoverRow
        bucket = discoverRow.bucket
        withMargins = (discoverRow as HowDoesItWorkBucket).hackWithMargins
        showCloseButton = (discoverRow as HowDoesItWorkBucket).showCloseButton

        // The key is the user id followed by a fixed suffix, so each user on the device has a
        // separate timestamp; 0 means none has been stored yet.
        val stored = AppPreferences.usersettings.getLong(UserDataManager.instance.currentUser.userId + "howDoesItWorkCardTimeStamp", 0L)
        if (stored <= 0L) {
            // Written only when nothing is stored, so later binds keep the first time the card was
            // shown.
            AppPreferences.usersettings.edit().putLong(UserDataManager.instance.currentUser.userId + "howDoesItWorkCardTimeStamp", System.currentTimeMillis()).apply()
        }

        binding.title.text = bucket.title

        if (showCloseButton) {
            binding.closeBtn.visibility = View.VISIBLE
        } else {
            binding.closeBtn.visibility = View.GONE
        }

        // Margins are reset only when withMargins is false; otherwise the layout's existing
        // margins are assigned back unchanged.
        val params = binding.container.layoutParams as ViewGroup.MarginLayoutParams
        if (!withMargins) {
            params.setMargins(AppInfoUtils.dpToPx(8), 0, AppInfoUtils.dpToPx(8), 0)
        }
        binding.container.layoutParams = params

        setOnClickWithDebounce(this) {
            // Resolves the activity behind the view's context and casts it to BaseActivity to
            // launch the next screen.
            val activity = FragmentComponentManager.findActivity(context) as BaseActivity
            val intent = Intent(activity, HowDoesItWorkActivity::class.java)
            intent.putExtra("IS_FROM_SIGN_UP", false)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_from_right_to_left,R.anim.slide_out_from_right_to_left)
        }

        setOnClickWithDebounce(binding.closeBtn) {
            val userId = UserDataManager.instance.currentUser.userId
            // Stored per user, like the timestamp key above.
            AppPreferences.usersettings.edit().putBoolean(userId + "howDoesItworkCardDismissed", true).apply()
            Analytics.trackEvent(AnalyticsEvent.ACTION_DISCOVER_CARD_DISMISSED, "Type", "How_It_Works")
            // If no runnable was set, the dismissed flag and the event are still recorded, but the
            // card stays on screen.
            selfRemovalRunnable?.run()
        }

        // The flag is cleared at once, so only one bind skips the immediate animation. The logo
        // starts transparent, and setup fades it in and starts it 100 ms later.
        if (skipNextAnimation) {
            skipNextAnimation = false
            binding.logo.alpha = 0f
            Handler().postDelayed({ setup(this) }, 100)
        } else {
            // The listener runs once the composition has been loaded from assets, and only then
            // starts playback.
            LottieCompositionFactory.fromAsset(context, "logo_animation_how_does_it_work.json").addListener { composition ->
                binding.logo.setComposition(composition)
                binding.logo.playAnimation()
            }
        }
    }

    override fun getBucket(): BucketItem {
        return discoverRow
    }

    fun setSelfRemovalRunnable(removeSelfFromParent: Runnable) {
        this.selfRemovalRunnable = removeSelfFromParent
    }

    companion object {

        /**
         * Shared by every card instance; only the next setDiscoverRow call to see it true consumes
         * it.
         */
        @JvmField
        var skipNextAnimation = false;

        // Fades the logo back in before loading its animation.
        fun setup(card: HowDoesItWorkCard) {
            // The 300 ms fade runs while the asset loads, so the logo can become visible before
            // the animation starts.
            card.binding.logo.animate().alpha(1f).setDuration(300)
            LottieCompositionFactory.fromAsset(card.context, "logo_animation_how_does_it_work.json").addListener { composition ->
                card.binding.logo.setComposition(composition)
                card.binding.logo.playAnimation()
            }
        }
    }
}
