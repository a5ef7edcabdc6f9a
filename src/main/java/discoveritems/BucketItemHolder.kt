package discoveritems

import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import items.ItemHolder

/** The row's bucket, as the holder of its trailing "discover more" card. */
open class BucketItemHolder(val bucket: DiscoverBucket) : ItemHolder
