/*
 * Sends each report address as a GET on one shared background thread, and only logs the response
 * code or the error.
 */
package com.quateto.shenguanji.model

import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import unnamed.Logger

/** Reports an image ad's show and click: a GET of the address the ad gave for each, off the main thread. */
class AdReporter {

    fun reportExposure(url: String) = report(url)

    fun reportClick(url: String) = report(url)

    private fun report(url: String) {
        // A single-thread executor runs the reports one at a time, in the order they were asked
        // for.
        EXECUTOR.execute {
            try {
                val conn = URL(url).openConnection() as HttpURLConnection
                conn.connectTimeout = 10000
                conn.readTimeout = 10000
                // Reading responseCode is what connects and sends the request, and the result is
                // logged and not returned.
                Logger.d("AdReporter", "report $url: ${conn.responseCode}")
                conn.disconnect()
            } catch (e: Exception) {
                Logger.e("AdReporter", "report $url failed: $e")
            }
        }
    }

    companion object {
        /**
         * Shared by every AdReporter, so all reports queue on the same thread.
         */
        private val EXECUTOR = Executors.newSingleThreadExecutor()
    }
}
