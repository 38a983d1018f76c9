package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Times in milliseconds as text. */
object DateFormatter {
    @JvmStatic
    fun format(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))
}
