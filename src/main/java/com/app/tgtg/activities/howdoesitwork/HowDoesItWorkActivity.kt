package com.app.tgtg.activities.howdoesitwork

import com.app.tgtg.activities.BaseActivity

/**
 * The "how does it work" explanation (extra IS_FROM_SIGN_UP), opened from its Discover card. Its
 * content is not part of the first commit; it opens empty.
 */
class HowDoesItWorkActivity : BaseActivity()
