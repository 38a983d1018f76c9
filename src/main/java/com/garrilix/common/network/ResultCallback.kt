package com.garrilix.common.network

import com.quateto.mvvm.model.RequestFailModel

/**
 * The two outcomes of a [NetworkClient] request, both run on the main thread: [onSuccess] with the
 * reply's data, [onFail] with the failure (no connection, an HTTP error, or the server's error code
 * and message).
 */
class ResultCallback<in T>(
    val onSuccess: (T) -> Unit,
    val onFail: (RequestFailModel) -> Unit
) {
    /**
     * The same, for callers that name the two actions action and errorAction. The unused last
     * parameter only keeps this constructor apart from the first one.
     */
    constructor(
        action: (T) -> Unit,
        errorAction: (RequestFailModel) -> Unit,
        @Suppress("UNUSED_PARAMETER") unused: Unit = Unit
    ) : this(onSuccess = action, onFail = errorAction)
}

/** A [NetworkClient] request whose caller only acts on success; a failure is dropped. */
class SuccessCallback<in T>(val onSuccess: (T) -> Unit)
