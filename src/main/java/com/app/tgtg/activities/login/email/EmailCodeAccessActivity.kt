package com.app.tgtg.activities.login.email

import auth.LoginController
import com.app.tgtg.activities.BaseActivity
import databinding.EmailCodeAccessBinding

/** Waits for the sign-in link sent by email to be opened; the polling outcome signs the user in. */
class EmailCodeAccessActivity : BaseActivity() {
    var binding: EmailCodeAccessBinding? = null
    val loginController by lazy { LoginController(this) }
}
