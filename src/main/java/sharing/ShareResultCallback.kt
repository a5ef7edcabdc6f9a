package sharing

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer

/** The Facebook share's outcome: [onShared] runs when the post went out; cancel and error end it quietly. */
class ShareResultCallback(private val onShared: () -> Unit) : FacebookCallback<Sharer.Result> {
    override fun onSuccess(result: Sharer.Result) {
        onShared()
    }

    override fun onCancel() {
    }

    override fun onError(error: FacebookException) {
    }
}
