package extensions

import app.utils.ClickAndErrorHelpers

/** True when this is an HTTP failure with status [code]. */
fun Throwable.isHttpError(code: Int): Boolean = ClickAndErrorHelpers.isHttpError(this, code)

fun isNotNullNorEmpty(collection: Collection<*>?): Boolean = !collection.isNullOrEmpty()
