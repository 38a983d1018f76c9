/*
 * One process-wide instance holds an optional player; release frees it and clears the field, so
 * repeated calls do nothing more.
 */
package unnamed

import android.media.MediaPlayer

/** The main screen's media player, released when the screen goes. */
class MediaPlayerHelper private constructor() {

    private var player: MediaPlayer? = null

    fun release() {
        player?.release()
        player = null
    }

    companion object {
        private val INSTANCE = MediaPlayerHelper()

        @JvmStatic
        fun getInstance(): MediaPlayerHelper = INSTANCE
    }
}
