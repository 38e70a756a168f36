package app.ui10

import app.theme2.LocalSemanticColors
import app.theme2.LocalAppColors
import app.theme2.textPrimary
import app.theme2.textSecondary
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import components.AppCard
import java.math.RoundingMode
import java.math.RoundingMode.CEILING
import java.math.RoundingMode.DOWN
import java.math.RoundingMode.FLOOR
import java.math.RoundingMode.HALF_DOWN
import java.math.RoundingMode.HALF_EVEN
import java.math.RoundingMode.HALF_UP
import java.math.RoundingMode.UNNECESSARY
import java.math.RoundingMode.UP
import kotlin.math.abs
import kotlin.math.min

object MathUtils {
    /**
     * Shows a name and a status in a card; the card is clickable unless [hidden] is set.
     */
    @Composable
    fun StatusField(
        name: String,
        status: String,
        modifier: Modifier = Modifier,
        suffix: String = "",
        extra: String? = null,
        enabled: Boolean? = null,
        highlighted: Boolean = false,
        hidden: Boolean = false,
        onClick: (() -> Unit)? = null,
        onToggle: (Boolean) -> Unit = {},
        trailing: @Composable RowScope.() -> Unit = {}
    ) {
        // Highlighted and hidden rows both use the muted colour, for the name as well as the
        // status.
        val statusColor = if (!highlighted && !hidden) {
            LocalAppColors.current.textSecondary
        } else {
            LocalSemanticColors.current.onTertiary
        }
        val nameColor = if (!highlighted && !hidden) {
            LocalAppColors.current.textPrimary
        } else {
            LocalSemanticColors.current.onTertiary
        }
        // A hidden card drops onClick, so it cannot be clicked even when a handler is passed.
        AppCard(modifier, if (!hidden) onClick else null, false) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    if (suffix.isNotEmpty()) Text(text = suffix, color = nameColor)
                    Text(text = name, color = nameColor)
                    Text(text = status, color = statusColor)
                    if (extra != null) Text(text = extra, color = statusColor)
                }
                // The switch is shown only when enabled is non-null, and its value sets the
                // checked state.
                if (enabled != null) {
                    Switch(checked = enabled, onCheckedChange = onToggle)
                }
                trailing()
            }
        }
    }

    fun Modifier.withSuffix(tag: String, suffix: String): Modifier {
        val base = tag
        // An empty tag yields the suffix alone: ("row", "name") gives "row_name" and ("", "name")
        // gives "name".
        val separator = if (base.isEmpty()) "" else "_"
        val combined = "$base$separator$suffix"
        return testTag(combined)
    }

    fun checkedAdd(left: Long, right: Long): Long {
        val result = left + right
        // Overflow only happens when both operands share a sign that the result does not
        val valid = ((left xor right) < 0) or ((left xor result) >= 0)
        if (!valid) throw ArithmeticException("overflow: checkedAdd($left, $right)")
        return result
    }

    @JvmStatic
    fun divideRounded(x: Long, y: Long, mode: RoundingMode): Long {
        // Kotlin division truncates toward zero, so div already holds the DOWN result, and rem
        // keeps the sign of x; for example, -7 / 2 gives div -3 and rem -1. A y of zero throws
        // ArithmeticException here.
        var div = x / y
        val rem = x - y * div
        if (rem == 0L) {
            return div
        }
        // +1 or -1, the sign of x / y
        val signum = (x xor y).shr(63).toInt() or 1
        when (mode) {
            UNNECESSARY -> {
                // rem is never zero at this point because of the early return, so UNNECESSARY
                // always throws when it is reached.
                if (rem != 0L) {
                    throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                }
            }

            DOWN -> {}
            UP -> div += signum
            CEILING -> if (signum > 0) {
                div += signum
            }

            FLOOR -> if (signum < 0) {
                div += signum
            }

            HALF_DOWN,
            HALF_UP,
            HALF_EVEN -> {
                val absRem = abs(rem)
                // This is 2*|rem| - |y|, whose sign compares the remainder with half the divisor
                // without dividing. For x = 7 and y = 2, it is 1 - (2 - 1) = 0, which is an exact
                // tie.
                val cmpRemToHalfDivisor = absRem - (abs(y) - absRem)

                val increment: Boolean = when {
                    cmpRemToHalfDivisor < 0 -> false
                    cmpRemToHalfDivisor > 0 -> true
                    mode == HALF_UP -> true
                    // On a tie, HALF_EVEN moves away only from an odd truncated quotient, so 7/2
                    // becomes 4 but 5/2 stays 2.
                    mode == HALF_EVEN -> (div and 1L) != 0L
                    else -> false
                }
                if (increment) {
                    div += signum
                }
            }

            else -> throw AssertionError()
        }
        return div
    }

    /**
     * Returns the greatest common divisor of {@code a, b}. Returns {@code 0} if
     * {@code a == 0 && b == 0}.
     */
    fun gcd(a: Long, b: Long): Long {
        // The binary method below relies on both operands being non-negative.
        require(a >= 0) { "a ($a) must be >= 0" }
        require(b >= 0) { "b ($b) must be >= 0" }

        if (a == 0L) return b
        if (b == 0L) return a
        // Factors of two are stripped from each operand and the common ones are restored by the
        // final shift. For gcd(12, 18), 3 and 9 remain, the loop ends at 3, and 3 shl 1 gives 6.
        val aTwos: Int = java.lang.Long.numberOfTrailingZeros(a)
        var aLocal = a shr aTwos
        val bTwos: Int = java.lang.Long.numberOfTrailingZeros(b)
        var bLocal = b shr bTwos
        while (aLocal != bLocal) { // both a, b are odd
            // Both a and b are odd.  Assume a > b; then gcd(a - b, b) = gcd(a, b).
            // But in gcd(a - b, b), a - b is even and b is odd, so we can divide out powers of two.
            // This is done without branching.
            val delta = aLocal - bLocal

            // if b > a, delta is negative and this is delta; otherwise it is 0
            val minDeltaOrZero = delta and (delta shr 63)
            aLocal = delta - minDeltaOrZero - minDeltaOrZero // a = abs(delta)

            // if b > a, b += delta makes b the old a; otherwise b is unchanged
            bLocal += minDeltaOrZero

            aLocal = aLocal shr java.lang.Long.numberOfTrailingZeros(aLocal)
        }
        return aLocal shl min(aTwos, bTwos)
    }

    /**
     * Returns the result of multiplying {@code a} and {@code b}, provided it
     * does not overflow. If it does overflow, then a signed value is computed
     * saturating at either {@code Long.MAX_VALUE} or {@code Long.MIN_VALUE}.
     */
    fun saturatedMultiply(a: Long, b: Long): Long {
        // The leading zeros of both operands and their complements bound the bit length of the product
        val leadingZeros = java.lang.Long.numberOfLeadingZeros(a) +
            java.lang.Long.numberOfLeadingZeros(a.inv()) +
            java.lang.Long.numberOfLeadingZeros(b) +
            java.lang.Long.numberOfLeadingZeros(b.inv())
        // With more than 65 combined leading zeros, the product fits in 64 bits and needs no
        // check.
        if (leadingZeros > 65) return a * b
        // Long.MAX_VALUE if the signs match, Long.MIN_VALUE otherwise
        val limit = Long.MAX_VALUE + ((a xor b) ushr 63)
        // Fewer than 64 always overflows. At 65, -1 * Long.MIN_VALUE still overflows, so it is
        // caught here by the sign test on a and b.
        if ((leadingZeros < 64) or ((b == Long.MIN_VALUE) and (a < 0))) return limit
        val product = a * b
        // At 64 or 65 the product may or may not fit, so dividing back by a shows whether it
        // wrapped.
        if (a != 0L && product / a != b) return limit
        return product
    }
}
