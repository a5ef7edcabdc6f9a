package items

import app.databinding.ListItemManufacturerBinding
import com.app.tgtg.model.remote.item.response.Item

// Holds three values: either an instance id with its two string arguments, or an item with its binding and callback
class ItemClickData {
    @JvmField
    var item: Any? = null

    @JvmField
    var binding: Any? = null

    @JvmField
    var itemChangedCallback: Any? = null

    /**
     * The fields are untyped so one class can carry either shape. The constructor used decides
     * what each field holds.
     */
    constructor(instanceId: Any?, firstArgument: String?, secondArgument: Any?) {
        this.item = instanceId
        this.binding = firstArgument
        this.itemChangedCallback = secondArgument
    }

    constructor(
        item: Item?,
        itemBinding: ListItemManufacturerBinding,
        itemChangedCallback: ItemChangedCallback
    ) {
        this.item = item
        this.binding = itemBinding
        this.itemChangedCallback = itemChangedCallback
    }
}
