package items

/**
 * Anything an item row can show. Item is one; rows cast back to it.
 */
interface ItemHolder
