package com.app.tgtg.activities.tabmorestuff.accountdetails.profile

import com.app.tgtg.activities.BaseActivity

/** The user's profile. */
class ProfileActivity : BaseActivity()
