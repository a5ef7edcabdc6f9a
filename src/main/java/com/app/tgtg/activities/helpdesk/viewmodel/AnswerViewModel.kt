/*
 * Holds the answer screen's navigator and tracker, and finds the chosen FaqTopic from the Faq
 * saved under "faq" so trackTopic can tag analytics events with that topic's name.
 */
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
     * Reads the Faq from saved state on each call and indexes its topics by its own
     * selectedPosition.
     */
    fun getSelectedTopic(): FaqTopic? = getFaq()?.topics!![getFaq()!!.selectedPosition!!]

    fun trackTopic(event: AnalyticsEvent) {
        if (getSelectedTopic() != null) {
            tracker.track(event, "Topic", getSelectedTopic()!!.name)
        }
    }

    fun getFaq(): Faq? {
        return savedStateHandle["faq"]
    }
}
