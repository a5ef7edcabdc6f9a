package app.network

import java.io.IOException

/** A call that could not be made because the device is offline. */
class ConnectivityException : IOException()
