package listeners

/** The help-centre view models' names for their screens' listener interfaces. */
typealias AnswerListener = helpdesk.AnswerNavigator
typealias ChooseQuestionListener = helpdesk.CategoryClickListener
