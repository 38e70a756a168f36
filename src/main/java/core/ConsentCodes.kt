package core

/** Reads a consent state from its one-character code. */
object ConsentCodes {
    @JvmStatic
    fun fromChar(code: Char): ConsentStatus = when (code) {
        '+' -> ConsentStatus.GRANTED
        '0' -> ConsentStatus.DENIED
        '1' -> ConsentStatus.POLICY
        else -> ConsentStatus.UNINITIALIZED
    }
}
