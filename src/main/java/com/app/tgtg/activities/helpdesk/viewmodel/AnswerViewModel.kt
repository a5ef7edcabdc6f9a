package com.app.tgtg.activities.helpdesk.viewmodel

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import helpdesk.AnswerNavigator
import models.Faq
import models.FaqTopic
import app.userdata.UserDataManager

class AnswerViewModel constructor(
    var savedStateHandle: SavedStateHandle,
    val repository: UserDataManager
) : ViewModel() {

    var listener: AnswerNavigator? = null
    val tracker = Analytics
    /**
     * Needs a saved "faq" whose topics and selectedPosition are non-null, and the position must be
     * in range.
     */
    val selectedTopic: FaqTopic? get() = faq?.topics!![faq!!.selectedPosition!!]

    /**
     * Tracks nothing when there is no selected topic.
     */
    fun trackTopic(event: AnalyticsEvent) {
        if (selectedTopic != null) {
            tracker.trackEvent(event, "Topic", selectedTopic!!.name)
        }
    }

    val faq: Faq? get() {
        return savedStateHandle["faq"]
    }
}
