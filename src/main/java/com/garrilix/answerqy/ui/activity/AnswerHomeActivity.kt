/*
 * Supplies a fixed log tag through a static getter and holds nothing else.
 */
package com.garrilix.answerqy.ui.activity

/** The answer game's home screen, as far as the tree uses it: the tag its sign-in flow logs under. */
class AnswerHomeActivity {
    companion object {
        @JvmStatic
        fun getTag(): String = "AnswerHomeActivity"
    }
}
