package com.app.tgtg.customview

/** A rating face of the feedback sheet under the name ResetRatingOnLayoutListener uses: one view, app.ui.FeedbackRatingView. */
typealias UserFeedbackButton = app.ui.FeedbackRatingView
