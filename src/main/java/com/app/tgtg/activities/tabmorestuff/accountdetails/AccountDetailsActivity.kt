package com.app.tgtg.activities.tabmorestuff.accountdetails

import com.app.tgtg.activities.BaseActivity

/** The account details screen, opened from the More tab's profile entry. */
class AccountDetailsActivity : BaseActivity()
