package sharing

import androidx.annotation.StringRes
import com.app.tgtg.R

/** The share buttons of the purchase success screen, each with the word its button shows; each button carries its target as its tag. */
enum class ShareTarget(@StringRes val label: Int) {
    FACEBOOK(R.string.share_button_facebook), SNAPCHAT(R.string.share_button_snapchat), INSTAGRAM(R.string.share_button_instagram),
    TWITTER(R.string.share_button_twitter), GENERIC(R.string.share_button_generic)
}
