package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item

/** The item screen's sold-out panel: its switch over a container that grows or shrinks with the state. */
class SoldOutStateModuleView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /** Told of a tap on the panel's item. */
    @JvmField
    var itemClickListener: ((Item) -> Unit)? = null

    @JvmField
    val binding = Binding(LayoutInflater.from(context).inflate(R.layout.sold_out_state_module, this, true))

    /** Binding of layout sold_out_state_module. */
    class Binding(@JvmField val root: View) {
        @JvmField
        val container: View = root.findViewById(R.id.soldOutContainer)

        @JvmField
        val stateToggle: StateToggleView = root.findViewById(R.id.soldOutToggle)
    }
}
