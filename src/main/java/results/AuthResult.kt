package results

/** How a sign-in attempt failed: [code] says why, [error] is the failure behind it, if any. */
data class AuthResult(val code: Int, val error: Throwable?) {
    companion object {
        /** The sign-in failed (the server or the sign-in service refused it). */
        const val FAILED = 1

        /** The user cancelled the sign-in service's screen, or it answered "not signed in". */
        const val CANCELLED = 4

        /** The address asked for a login too often: the server refuses it for a while. */
        const val TOO_MANY_ATTEMPTS = 8
    }
}
