/*
 * Shows one progress-bar row under a paged list while loading is set, and no rows otherwise.
 * showLoading and clear flip the flag and report an insert or removal at position 0, so the count
 * matches what the list was told.
 */
package footer

import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView

/** The row under a paged list: a progress bar while the next page loads, nothing otherwise. */
class FooterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var loading = false
        private set

    fun showLoading() {
        // The guard turns repeat calls into no-ops; a second insert notice while the count stays
        // at 1 would put the list out of step.
        if (!loading) {
            loading = true
            notifyItemInserted(0)
        }
    }

    fun clear() {
        if (loading) {
            loading = false
            notifyItemRemoved(0)
        }
    }

    override fun getItemCount(): Int = if (loading) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ProgressBar(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
