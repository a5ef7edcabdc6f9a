package manufacturerorder

import androidx.recyclerview.widget.RecyclerView

/** Redraws a screen's adapters together, so they show one state. */
class AdapterManager {
    fun updateAdapters(adapters: List<RecyclerView.Adapter<*>>) {
        adapters.forEach { it.notifyDataSetChanged() }
    }
}
