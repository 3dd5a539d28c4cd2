package veltenix.app.core.network.exception

import java.io.IOException

/** A failed call to the Veltenix backend. */
open class VeltenixException(message: String?, cause: Throwable? = null) : IOException(message, cause)

/** A failed call with no more particular reason. */
class VeltenixGeneralException(message: String?, cause: Throwable) : VeltenixException(message, cause)
