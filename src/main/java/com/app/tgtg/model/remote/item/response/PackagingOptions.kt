package com.app.tgtg.model.remote.item.response

/**
 * What the customer has to bring to carry the item away. UNKNOWN stands for any value the app does
 * not know.
 */
enum class PackagingOptions {
    CANT_BRING_ANYTHING,
    BAG_ALLOWED,
    MUST_BRING_BAG,
    MUST_BRING_PACKAGING,
    ADDITIONAL_CHARGES_MAY_APPLY,
    ADDITIONAL_CHARGES_MANDATED,
    UNKNOWN
}
