package profile

/**
 * The outcome of an email action of the edit screen. [action] says what follows a success: 0 none,
 * 1 show the confirmation, 2 ask for verification, 3 open the profile once verified.
 */
class EmailActionResult(@JvmField val success: Boolean, @JvmField val action: Int)
