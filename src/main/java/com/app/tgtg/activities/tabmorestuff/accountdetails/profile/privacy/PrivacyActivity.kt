package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy

import com.app.tgtg.activities.BaseActivity

/** The privacy screen; a sent data request (result 1338) is confirmed with a snackbar. */
class PrivacyActivity : BaseActivity()
