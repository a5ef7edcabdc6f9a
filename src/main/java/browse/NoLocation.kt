package browse

/** The map's "location needed" state carries no action of its own (its panel has no button for it). */
object NoLocation : () -> Unit {
    override fun invoke() = Unit
}
