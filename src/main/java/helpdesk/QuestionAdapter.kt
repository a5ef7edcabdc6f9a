/*
 * Lists the questions of one help-centre category from the given topics. Each row inflates the
 * question item layout, shows the topic's question text, and on tap passes the row's current
 * position to the click handler.
 */
package helpdesk

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import helpdeskui.QuestionClickHandler
import models.FaqTopic

/** The questions of one help-centre category; a tap reports the question's position. */
class QuestionAdapter(
    private val topics: List<FaqTopic>,
    private val context: Context,
    private val onClick: QuestionClickHandler
) : RecyclerView.Adapter<QuestionAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes holder creation fail if the item layout lacks tvQuestionItem.
         */
        val question: TextView = view.findViewById<TextView>(R.id.tvQuestionItem)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.help_desk_question_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val topic = topics[position]
        // A questionRes of 0 means no specific text, so the default resource is shown; 0 is not a
        // valid resource id for setText.
        holder.question.setText(if (topic.questionRes != 0) topic.questionRes else topic.defaultQuestionRes)
        // bindingAdapterPosition is read at click time, so a row that has moved since binding
        // reports where it is now; for a removed row it is NO_POSITION (-1).
        holder.itemView.setOnClickListener { onClick.onPositionSelected(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = topics.size
}
