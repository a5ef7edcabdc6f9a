package login

/** How the user signed in. */
enum class LoginMethod {
    EMAIL_USER
}
