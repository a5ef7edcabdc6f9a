package com.app.tgtg.activities.helpdesk.ui

import com.app.tgtg.activities.helpdesk.viewmodel.AnswerViewModel
import com.app.tgtg.activities.helpdesk.viewmodel.ChooseQuestionViewModel

/** The help-centre screens read their view models' getters as properties. */
val AnswerViewModel.faq get() = getFaq()
val AnswerViewModel.selectedTopic get() = getSelectedTopic()
val ChooseQuestionViewModel.faq get() = getFaq()
