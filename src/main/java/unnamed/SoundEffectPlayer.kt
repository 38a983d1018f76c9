/*
 * Plays sound effects and looping background music through one lazily created MediaPlayer per
 * sound, kept in fields of this singleton and built from AppSettings.context on first use. Each
 * play method returns early when its preference flag is off (both flags default to on), creates
 * the player if missing, and starts it only when it is not already playing, so a call made while
 * the sound runs is dropped rather than restarting it. Players are reused across plays until a
 * release method stops, releases and nulls them, after which the next play builds a new one.
 */
package unnamed

import android.media.MediaPlayer
import com.garrilix.common.R
import com.garrilix.common.app.AppSettings

object SoundEffectPlayer {

    private var musicPlayer: MediaPlayer? = null
    private var buttonPlayer: MediaPlayer? = null
    private var errorPlayer: MediaPlayer? = null
    private var redLailaPlayer: MediaPlayer? = null
    private var roleUpPlayer: MediaPlayer? = null
    private var completePlayer: MediaPlayer? = null
    private var withdrawPacketPlayer: MediaPlayer? = null
    private var redPacketPlayer: MediaPlayer? = null
    private var auxPlayer: MediaPlayer? = null
    private var extraPlayer: MediaPlayer? = null
    private var reservePlayer: MediaPlayer? = null


    //播放错误音效
    @JvmStatic
    fun playErrorSound() {
        // KEY_OPEN_ANSWER_VOICE gates every short effect; playMusic is gated by
        // KEY_OPEN_ANSWER_MUSIC instead.
        if (!KeyValueStore.getBoolean("KEY_OPEN_ANSWER_VOICE", true)) return
        try {
            if (errorPlayer == null) {
                errorPlayer = MediaPlayer.create(AppSettings.context, R.raw.answer_error)
            }
            errorPlayer?.setVolume(1f, 1f)
            // The != false test also returns when the player is null, e.g. when MediaPlayer.create
            // failed: null?.isPlaying is null, and null != false is true. After a finished
            // playback isPlaying is false, so the next call replays the same player.
            if (errorPlayer?.isPlaying != false) {
                return
            } else {
                errorPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //播放点击音效
    @JvmStatic
    fun playButtonClickSound() {
        if (!KeyValueStore.getBoolean("KEY_OPEN_ANSWER_VOICE", true)) return
        try {
            if (buttonPlayer == null) {
                buttonPlayer =
                    MediaPlayer.create(AppSettings.context, R.raw.answer_btn_click)
            }
            // Volume is reapplied on every call; clicks play at 0.3 of full level.
            buttonPlayer?.setVolume(0.3f, 0.3f)
            if (buttonPlayer?.isPlaying != false) {
                return
            } else {
                buttonPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //播放背景音乐
    @JvmStatic
    fun playMusic() {
        if (!KeyValueStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)) return
        try {
            if (musicPlayer == null) {
                musicPlayer =
                    MediaPlayer.create(AppSettings.context, R.raw.dati_music)
                // Looping is set only when the player is created, so the music repeats until
                // paused or stopped.
                musicPlayer?.isLooping = true
            }
            if (musicPlayer?.isPlaying != false) {
                return
            } else {
                // Also resumes after pauseMusic, continuing from the paused position because the
                // player object is kept.
                musicPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun playRedLailaSound() {
        if (!KeyValueStore.getBoolean("KEY_OPEN_ANSWER_VOICE", true)) return
        try {
            if (redLailaPlayer == null) {
                redLailaPlayer = MediaPlayer.create(
                    AppSettings.context, R.raw.answer_red_laila)
            }
            redLailaPlayer?.setVolume(1f, 1f)
            if (redLailaPlayer?.isPlaying != false) {
                return
            } else {
                redLailaPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops, releases and nulls the reserve, error, red-packet, extra, aux, button and complete
     * players, skipping any null field through ?.let; the music player is released only by
     * stopMusic.
     */
    @JvmStatic
    fun releaseAllPlayers() {
        reservePlayer?.let {
            it.stop()
            it.release()
            reservePlayer = null
        }
        errorPlayer?.let {
            it.stop()
            it.release()
            errorPlayer = null
        }
        redPacketPlayer?.let {
            it.stop()
            it.release()
            redPacketPlayer = null
        }
        extraPlayer?.let {
            it.stop()
            it.release()
            extraPlayer = null
        }
        auxPlayer?.let {
            it.stop()
            it.release()
            auxPlayer = null
        }
        buttonPlayer?.let {
            it.stop()
            it.release()
            buttonPlayer = null
        }
        completePlayer?.let {
            it.stop()
            it.release()
            completePlayer = null
        }
    }

    //红包音效
    @JvmStatic
    fun playRedPacketSound() {
        if (!KeyValueStore.getBoolean("KEY_OPEN_ANSWER_VOICE", true)) return
        try {
            if (redPacketPlayer == null) {
                redPacketPlayer = MediaPlayer.create(
                    AppSettings.context, R.raw.answer_red_packet)
            }
            redPacketPlayer?.setVolume(1f, 1f)
            if (redPacketPlayer?.isPlaying != false) {
                return
            } else {
                redPacketPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //红包待提现音效
    @JvmStatic
    fun playRedPacketWithdrawSound() {
        if (!KeyValueStore.getBoolean("KEY_OPEN_ANSWER_VOICE", true)) return
        try {
            if (withdrawPacketPlayer == null) {
                withdrawPacketPlayer = MediaPlayer.create(
                    AppSettings.context, R.raw.answer_red_packet_daitixian)
            }
            withdrawPacketPlayer?.setVolume(1f, 1f)

            if (withdrawPacketPlayer?.isPlaying != false) {
                return
            } else {
                withdrawPacketPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //暂停背景音乐
    @JvmStatic
    fun pauseMusic() {
        // Pauses only a playing player and keeps it, so a later playMusic resumes it.
        try {
            if (musicPlayer?.isPlaying == true) {
                musicPlayer?.pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //停止背景音乐
    @JvmStatic
    fun stopMusic() {
        // Nulling the field after release makes the next playMusic build a fresh looping player.
        musicPlayer?.stop()
        musicPlayer?.release()
        musicPlayer = null
    }

    //升级音效
    @JvmStatic
    fun playRoleUpSound() {
        if (!KeyValueStore.getBoolean("KEY_OPEN_ANSWER_VOICE", true)) return
        try {
            if (roleUpPlayer == null) {
                roleUpPlayer = MediaPlayer.create(
                    AppSettings.context, R.raw.role_up)
            }
            roleUpPlayer?.setVolume(1f, 1f)
            if (roleUpPlayer?.isPlaying != false) {
                return
            } else {
                roleUpPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //挑战成功
    @JvmStatic
    fun playCompleteSound() {
        if (!KeyValueStore.getBoolean("KEY_OPEN_ANSWER_VOICE", true)) return
        try {
            if (completePlayer == null) {
                completePlayer =
                    MediaPlayer.create(AppSettings.context, R.raw.answer_complete)
            }
            // The completion sound plays at 0.8 of full level, reapplied on each call.
            completePlayer?.setVolume(0.8f, 0.8f)
            if (completePlayer?.isPlaying != false) {
                return
            } else {
                completePlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
