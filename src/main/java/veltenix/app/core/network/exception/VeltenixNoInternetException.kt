package veltenix.app.core.network.exception

/**
 * A network call refused because the device is offline; [code] is the caller's reason code.
 */
class VeltenixNoInternetException(val code: Int) : VeltenixException("No internet connection")
