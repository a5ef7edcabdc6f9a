package app.ui.views

/** The owner of a row of option buttons: told when one of them is selected. */
interface OptionButtonController {
    /** An option of the row has been picked. */
    fun onOptionSelected()

    /** Whether the row now has a selected option. */
    fun updateState(selected: Boolean)
}
