package failure

/** An error the server answered with, named by its code; shown as that code. */
class ErrorInfo(val code: String, val title: Any?, val description: Any?) : Throwable(code) {
    override fun toString(): String = code
}
