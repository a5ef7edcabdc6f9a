package listeners

import models.Faq

/** Told when a help-centre topic is chosen. */
interface ChooseTopicListener {
    fun onTopicSelected(faq: Faq)
}
