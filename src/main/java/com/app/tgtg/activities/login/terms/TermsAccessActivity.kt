package com.app.tgtg.activities.login.terms

import com.app.tgtg.activities.BaseActivity

/** Asks a new user to accept the terms before the account is used; its view model says where to go next. */
class TermsAccessActivity : BaseActivity()
