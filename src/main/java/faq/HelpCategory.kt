package faq

/** A help-centre category, as ChooseQuestionActivity names it. */
typealias HelpCategory = models.Faq
