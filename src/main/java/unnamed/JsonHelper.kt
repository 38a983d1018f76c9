/*
 * A shared Gson turns any value into JSON; null gives the text null.
 */
package unnamed

import com.google.gson.Gson

/** Objects as JSON text, for the log. */
object JsonHelper {
    private val gson = Gson()

    @JvmStatic
    fun toJson(obj: Any?): String = gson.toJson(obj)
}
