package helpdesk

import models.Faq

/** Told when a question of a help-centre category is chosen (the category carries its position). */
interface CategoryClickListener {
    fun onCategoryClick(category: Faq)
}
