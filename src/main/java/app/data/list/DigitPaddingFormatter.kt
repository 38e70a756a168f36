package app.data.list

import app.filter.FormatSpec
import app.filter.PaddingSpec

/**
 * Formatter configured with a minimum number of digits.
 */
class DigitPaddingFormatter : Formatter {
    /**
     * Lateinit, so reading it before assignment throws; no constructor shown assigns it.
     */
    lateinit var digitFormat: (Any?) -> Unit

    /**
     * @param options the format specification
     * @param digits the minimum number of digits; must be non-negative and fit into an
     *            [Int]
     */
    constructor(options: PaddingSpec, digits: Int) {
        // Digits are limited to 0..9 because a non-negative Int has at most ten decimal digits; 9
        // keeps every padded value within Int range.
        require(digits >= 0) { "The minimum number of digits ($digits) is negative" }
        require(digits <= 9) {
            "The minimum number of digits ($digits) exceeds the length of an Int"
        }
    }

    /**
     * Runs the same range checks as the two-argument constructor; forceDigits is not stored.
     */
    constructor(options: PaddingSpec, digits: Int, forceDigits: Boolean) {
        require(digits >= 0) { "The minimum number of digits ($digits) is negative" }
        require(digits <= 9) {
            "The minimum number of digits ($digits) exceeds the length of an Int"
        }
    }

    constructor(formatter: Formatter, spec: FormatSpec)

    constructor(options: PaddingSpec)
}
