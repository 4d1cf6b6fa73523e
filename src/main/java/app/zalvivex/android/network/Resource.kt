package app.zalvivex.android.network

/** The state of one call to the store. */
sealed class Resource<out T> {
    data class Success<out T>(val value: T) : Resource<T>()
    data class Failure(val isNetworkError: Boolean, val errorCode: Int?, val errorBody: String?) : Resource<Nothing>()
    object Loading : Resource<Nothing>()
}
