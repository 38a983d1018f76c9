/*
 * Every field has a non-null default (empty strings, 0, false), so a popup sets only what applies
 * to it, and one that gives no height leaves 0.
 */
package com.garrilix.common.bean

/**
 * A reward video asked for by a popup: the task and did it pays for, the position (an EventType)
 * whose event is posted when it pays, its reward type, and the popup's height where one is given.
 */
class RewardVideoParam {
    var taskId: String = ""
    var did: String = ""
    var position: Int = 0
    var type: Int = 0
    var height: Int = 0

    /** How the video shows (0: the plain way). */
    var showType: Int = 0

    /** The video shows even where the presenter would otherwise skip it. */
    var isForceShow: Boolean = false
}
