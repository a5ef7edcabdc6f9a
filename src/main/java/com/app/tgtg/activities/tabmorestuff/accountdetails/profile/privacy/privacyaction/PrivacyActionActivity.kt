package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction

import com.app.tgtg.activities.BaseActivity

/** A privacy request screen (data export or deletion); its back button closes it. */
class PrivacyActionActivity : BaseActivity()
