package selection

import androidx.core.util.Consumer

/** One row of a selection list: a tap hands [item] to [listener]. */
class SelectionRow(@JvmField val item: Any?, @JvmField val listener: Consumer<Any?>)
