package veltenix.app.core.network.exception

import io.grpc.Status

/** The backend error [e] that ended with [status]: no connection when the server was unavailable. */
@Suppress("UnusedReceiverParameter")
fun Throwable.toReshootException(e: Throwable, status: Status): VeltenixException = when (status.code) {
    Status.Code.UNAVAILABLE -> VeltenixNoInternetException(status.code.value())
    else -> VeltenixGeneralException(e.message, e)
}
