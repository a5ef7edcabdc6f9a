package com.app.tgtg.activities.howdoesitwork

import com.app.tgtg.activities.BaseActivity

/** The "how does it work" screen; its view model's navigation events close it and open the next screen. */
class HowDoesItWorkActivity : BaseActivity()
