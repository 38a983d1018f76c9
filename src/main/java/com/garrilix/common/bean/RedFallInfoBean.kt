/*
 * Every field is nullable and starts null, so callers must handle null before using one. For
 * example, 10 taps with a clickNum of 5 score 50, but a null clickNum gives no score at all.
 */
package com.garrilix.common.bean

/**
 * One round of the red envelope rain: clickNum is what a tapped envelope adds to the score, time the
 * rain's length in seconds; start/end the rounds taken today out of the day's rounds, str (HTML) and
 * ad_str the lines of the result popup, ad_type the ad that pays the round (1 full-screen, else a
 * reward video).
 */
class RedFallInfoBean {
    var clickNum: Int? = null
    var time: Int? = null
    var start: Int? = null
    var end: Int? = null
    var str: String? = null
    var ad_str: String? = null
    var ad_type: Int? = null
}
