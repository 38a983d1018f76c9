/*
 * All three methods read the string the same way and round with BigDecimal, so rounding follows
 * the decimal digits: 1.005 goes through the string "1.005" and HALF_UP gives 1.01.
 */
package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The cash red page's amounts: the server sends the balance as a string ("12.3"); these read it
 * as a number (0 when it is missing or not a number) and give it with two decimals.
 */
object MoneyUtils {

    /**
     * Surrounding spaces are trimmed: " 12.3 " gives 12.3, while "abc" or null gives 0.0.
     */
    @JvmStatic
    fun parseMoney(money: String?): Double = money?.trim()?.toDoubleOrNull() ?: 0.0

    /** The amount rounded half up to two decimals (the cent). */
    @JvmStatic
    fun roundMoney(money: String?): Double =
        BigDecimal.valueOf(parseMoney(money)).setScale(2, RoundingMode.HALF_UP).toDouble()

    /** The amount as the pages show it, with two decimals ("12.30"). */
    @JvmStatic
    fun formatMoney(money: String?): String =
        BigDecimal.valueOf(parseMoney(money)).setScale(2, RoundingMode.HALF_UP).toPlainString()
}
