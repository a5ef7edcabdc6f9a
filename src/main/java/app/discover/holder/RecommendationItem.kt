package app.discover.holder

import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import discoveritems.BucketItemHolder

/** The card after the first picks of a recommendations row that opens the whole bucket. */
class RecommendationItem(bucket: DiscoverBucket) : BucketItemHolder(bucket)
