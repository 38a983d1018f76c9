/*
 * Gives a page three optional hooks with empty bodies, so an implementer overrides only the ones
 * it needs.
 */
package com.garrilix.common.network

/**
 * A page that shows a request's state (loading, error, empty): the retry button calls [onRetry],
 * and a failed request reports to [onError] or [onFail]. Each does nothing unless overridden.
 */
interface PageState {
    fun onRetry() {}

    fun onError(code: Int, msg: String) {}

    fun onFail(code: Int, msg: String) {}
}
