/*
 * Each factory fixes the status; only error fills message and desc, and its data defaults to null.
 * Example: error("x") gives status ERROR, data null, message "x" and desc null.
 */
package com.garrilix.common.network

/**
 * A request's state for a screen: its [status], the data so far, and for an error the message and
 * a longer description.
 */
class ApiResponse<T>(
    val status: Status,
    val data: T?,
    val message: String? = null,
    val desc: String? = null
) {
    companion object {
        @JvmStatic
        fun <T> loading(data: T?): ApiResponse<T> = ApiResponse(Status.LOADING, data)

        @JvmStatic
        fun <T> success(data: T?): ApiResponse<T> = ApiResponse(Status.SUCCESS, data)

        /** A success with nothing to show. */
        @JvmStatic
        fun <T> empty(data: T?): ApiResponse<T> = ApiResponse(Status.EMPTY, data)

        /**
         * JvmOverloads lets Java call error with one, two or three arguments.
         */
        @JvmStatic
        @JvmOverloads
        fun <T> error(message: String?, data: T? = null, desc: String? = null): ApiResponse<T> =
            ApiResponse(Status.ERROR, data, message, desc)
    }
}

/** The same thing under the name some screens use. */
typealias Resource<T> = ApiResponse<T>
