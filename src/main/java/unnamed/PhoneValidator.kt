/*
 * matches needs the whole string to fit, so spaces or a +86 prefix fail.
 */
package unnamed

/** A mainland mobile number: 11 digits starting with 1. */
object PhoneValidator {
    @JvmStatic
    fun isValid(phone: String): Boolean = phone.matches(Regex("1\\d{10}"))
}
