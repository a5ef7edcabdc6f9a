package extensions

import app.utils.Co2eFormatter

/** True when this is an HTTP failure with status [code]. */
fun Throwable.isHttpError(code: Int): Boolean = Co2eFormatter.isHttpError(this, code)

fun isNotNullNorEmpty(collection: Collection<*>?): Boolean = !collection.isNullOrEmpty()
