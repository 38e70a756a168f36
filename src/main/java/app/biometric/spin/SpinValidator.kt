package app.biometric.spin

import app.spin2.Spin

/**
 * Accepts exactly four digits, rejecting ascending runs like "1234", descending runs like "4321"
 * and one repeated digit like "7777".
 */
class SpinValidator : (Spin) -> Boolean {
    override fun invoke(input: Spin): Boolean {
        val value: String = input.value

        // Check format: 4 digits
        if (value.length != 4 || !value.all { it.isDigit() }) return false

        // Reject sequential digits
        val isSequential = value.zipWithNext().all { (a, b) -> b == a + 1 }
        if (isSequential) return false

        // Reject reverse sequential digits
        val isReverseSequential = value.zipWithNext().all { (a, b) -> b == a - 1 }

        if (isReverseSequential) return false

        // Reject if all digits are repeating
        return value.groupingBy { it }.eachCount().size != 1
    }
}
