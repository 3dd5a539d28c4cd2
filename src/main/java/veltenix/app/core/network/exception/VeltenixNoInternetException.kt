package veltenix.app.core.network.exception

import java.io.IOException

/**
 * A network call refused because the device is offline; [code] is the caller's reason code.
 */
class VeltenixNoInternetException(val code: Int) : IOException("No internet connection")
