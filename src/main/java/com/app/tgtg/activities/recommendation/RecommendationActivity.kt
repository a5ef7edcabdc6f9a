package com.app.tgtg.activities.recommendation

import com.app.tgtg.activities.BaseActivity

/**
 * The recommendation preferences screen, which Discover and the bucket screen open (request 656).
 * Its content is not part of the first commit; it opens empty and gives no result.
 */
class RecommendationActivity : BaseActivity()
