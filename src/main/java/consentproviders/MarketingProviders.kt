package consentproviders

/** A service that receives tracking data of a consent category. */
class ConsentProvider(val name: String)

/** The providers of the marketing category: the in-app messaging and the social-network services the app uses. */
object MarketingProviders {
    @JvmStatic
    fun defaultProvider() = ConsentProvider("Braze")

    @JvmStatic
    fun additionalProvider() = ConsentProvider("Facebook")
}
