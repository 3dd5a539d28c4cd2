package veltenix.app.core.network.veltenix

/** What a backend call gave: its [Success.data] or its [Error.error]. */
sealed class AppResult<out T> {
    data class Success<T>(val data: T) : AppResult<T>()

    data class Error(val error: Throwable) : AppResult<Nothing>()

    fun getOrNull(): T? = (this as? Success)?.data
}
