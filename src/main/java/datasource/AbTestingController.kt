package datasource

/**
 * The A/B test assignments. No experiment service is part of this build, so the user is in no
 * experiment and every test answers null (callers keep their default).
 */
object AbTestingController {
    val client = Client()

    class Client {
        fun getVariation(key: String): String? = null
    }
}
