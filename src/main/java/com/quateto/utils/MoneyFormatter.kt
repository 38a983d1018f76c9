/*
 * BigDecimal.valueOf works from the double's shortest decimal form, so 1.005 rounds to "1.01".
 * toPlainString writes 10.0 as "10", not "1E+1".
 */
package com.quateto.utils

import java.math.BigDecimal
import java.math.RoundingMode

/** Money as the screens write it: at most two decimals, no trailing zeros (0.30 is "0.3", 1.00 is "1"). */
object MoneyFormatter {

    @JvmStatic
    fun format(money: Double): String =
        BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
}
