/*
 * Every field sits inside a nullable Data, so callers check data first and then each nullable
 * String. packageName is what decides whether the advertised app's part is shown.
 */
package com.garrilix.common.bean

/**
 * One image ad of the ad platform: the picture, the page it opens, the app it advertises (shown
 * only when installed) and the addresses its show and click are reported to.
 */
data class TAAdBean(
    var data: Data? = null
) {
    data class Data(
        var imageUrl: String? = null,
        var activityUrl: String? = null,
        var extTitle: String? = null,
        var packageName: String? = null,
        var reportExposureUrl: String? = null,
        var reportClickUrl: String? = null
    )
}
