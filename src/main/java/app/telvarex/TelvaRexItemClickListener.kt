/*
 * Receives clicks from adapter rows, each identified by its adapter position.
 */
package app.telvarex

interface TelvaRexItemClickListener {
    fun onDetailsClicked(position: Int)
    fun onBagsClicked(position: Int)
}
