package unnamed

/** The outcome of a request: its data with the status code, or the error message with its code. */
interface ResultCallback2<T> {
    fun onResult(data: T?, status: Int)

    fun onError(msg: String?, status: Int)
}
