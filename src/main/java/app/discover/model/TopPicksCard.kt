package app.discover.model

/** The name the given code imports for TopPicksCard. */
typealias TopPicksCard = com.app.tgtg.activities.tabdiscover.model.buckets.TopPicksCard
