package app.privacy

/** The privacy policy the privacy screens act on. */
class PrivacyPolicy {
    companion object {
        @JvmField
        var instance: PrivacyPolicy? = PrivacyPolicy()
    }
}
