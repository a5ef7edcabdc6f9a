package app.manufacturer.about

/**
 * Implemented by the host activity. page is a pager position: 1 is the quiz and 2 is the answer.
 */
interface AboutQuizCallback {
    fun onPageRequested(page: Int, smooth: Boolean)

    /** The quiz's answer [index] (0..4) was tapped. */
    fun onAnswerChecked(index: Int)
}
