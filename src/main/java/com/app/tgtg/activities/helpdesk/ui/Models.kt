/*
 * Builds the help centre's FAQ list anew on each read: each category holds its topics. A topic's
 * key is also passed upper-cased, and its answer text is read from resources through the context
 * kept by UserDataManager.
 */
package com.app.tgtg.activities.helpdesk.ui

import app.userdata.UserDataManager
import com.app.tgtg.R
import models.Faq
import models.FaqTopic

/** The help centre's categories: 0 my order, 1 joining us, 2 something else. */
object Models {
    /**
     * A computed getter: each read creates new Faq and FaqTopic objects and reads the answer texts
     * again.
     */
    val faqs: List<Faq>
        get() {
            // MainApplication.onCreate sets this context; reading faqs before then throws on the
            // !!.
            val context = UserDataManager.instance.context!!
            // Defaults are an answer topic with no button and instagram false, so each call names
            // only what differs, as follow_us sets instagram alone.
            fun topic(name: String, question: Int, answer: Int, type: Int = FaqTopic.TYPE_ANSWER, button: Int? = null, instagram: Boolean = false) =
                FaqTopic(name, name.uppercase(), question, context.getText(answer), type, button, instagram)
            // The order of this list is the order of the numbered categories.
            return listOf(
                Faq("My_Order", R.string.helpdesk_faq_my_order, listOf(
                    topic("where_is_my_order", R.string.helpdesk_q_where_order, R.string.helpdesk_a_where_order, FaqTopic.TYPE_ORDER_LIST, R.string.helpdesk_button_orders),
                    topic("order_went_wrong", R.string.helpdesk_q_order_wrong, R.string.helpdesk_a_order_wrong, FaqTopic.TYPE_CONTACT_US, R.string.helpdesk_button_contact)
                )),
                Faq("Join", R.string.helpdesk_faq_join, listOf(
                    topic("store_signup", R.string.helpdesk_q_store_signup, R.string.helpdesk_a_store_signup, FaqTopic.TYPE_STORE_SIGNUP),
                    topic("follow_us", R.string.helpdesk_q_follow, R.string.helpdesk_a_follow, instagram = true)
                )),
                Faq("Something_Else", R.string.helpdesk_faq_something_else, listOf(
                    topic("my_data", R.string.helpdesk_q_data, R.string.helpdesk_a_data, FaqTopic.TYPE_PRIVACY, R.string.helpdesk_button_privacy),
                    topic("not_listed", R.string.helpdesk_q_other, R.string.helpdesk_a_other)
                ))
            )
        }
}
