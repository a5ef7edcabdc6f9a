package windowinsets

/** The window insets a screen keeps its views clear of. */
class InsetsManager {
    /** [marginTop]/[marginBottom] for the views' margins, [systemTop]/[systemBottom] the bars' sizes. */
    data class Insets(val marginTop: Int, val marginBottom: Int, val systemTop: Int, val systemBottom: Int)
}
