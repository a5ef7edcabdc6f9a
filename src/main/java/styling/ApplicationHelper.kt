package styling

import com.app.tgtg.R

/** The styleable attribute sets of the app's custom views. */
object ApplicationHelper {
    @JvmField
    val discoverLocationViewAttrs: IntArray = R.styleable.DiscoverLocationView
}
