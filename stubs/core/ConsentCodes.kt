// Stand-in for internals of the Firebase Analytics measurement SDK that the app's merged code (app.ui3.FileResponseConverter)
// calls: the SDK has no public API for its session tracking and consent codes, so these types keep the shape that code uses.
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
