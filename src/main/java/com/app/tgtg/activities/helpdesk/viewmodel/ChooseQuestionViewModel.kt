/*
 * Holds the question screen's click listener and tracker, and reads the chosen Faq from saved
 * state under "faq", giving null when the key is absent.
 */
package com.app.tgtg.activities.helpdesk.viewmodel

import analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import helpdesk.CategoryClickListener
import models.Faq

class ChooseQuestionViewModel constructor(
    var savedStateHandle: SavedStateHandle,
) : ViewModel() {

    var listener: CategoryClickListener? = null
    val tracker = Analytics

    fun getFaq(): Faq? {
        return savedStateHandle["faq"]
    }
}
