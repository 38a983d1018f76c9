/*
 * Formats all nine fields into one info-level log line under the tag AdReporter; a null argument
 * appears as "null" in the text.
 */
package unnamed

/**
 * Reports an ad event (eventType "1" show, "2" click, "3" watched to the end) with the network that
 * served it. The events are written to the log.
 */
class AdReporter {

    fun report(
        aid: String?, bigType: String?, smallType: String?, eventType: String?, btnType: String?,
        moduleType: String?, extra: String?, preEcpm: String?, requestId: String?
    ) {
        Logger.i(
            "AdReporter", "aid=$aid big_type=$bigType small_type=$smallType event_type=$eventType " +
                "btn_type=$btnType module_type=$moduleType extra=$extra pre_ecpm=$preEcpm request_id=$requestId"
        )
    }

    /**
     * Takes preEcpm before moduleType, unlike the full form, and forwards both to their own slots
     * with btnType and extra set to empty strings.
     */
    fun report(
        aid: String?, bigType: String?, smallType: String?, eventType: String?, preEcpm: String?,
        moduleType: String?, requestId: String?
    ) = report(aid, bigType, smallType, eventType, "", moduleType, "", preEcpm, requestId)
}
