/*
 * Names four request states, declared in the order LOADING, SUCCESS, EMPTY, ERROR.
 */
package com.garrilix.common.network

/** Where a request behind an [ApiResponse] stands. */
enum class Status {
    LOADING,
    SUCCESS,
    EMPTY,
    ERROR
}
