/*
 * Plays the completion sound effect when invoked, and because it is suspend it must be called from
 * a coroutine.
 */
package com.garrilix.answerqy.ui.fragment

import unnamed.SoundEffectPlayer

internal object PlayCompleteSoundAction {
    suspend operator fun invoke() {
        SoundEffectPlayer.playCompleteSound()
    }
}
