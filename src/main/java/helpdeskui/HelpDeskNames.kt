package helpdeskui

/** ChooseQuestionActivity's names for the help-centre base screen and toolbar back click. */
typealias BaseCategoryActivity = BaseHelpDeskActivity
typealias CategoryToolbarBackClick = ToolbarBackClick
