package common

/** Compose runtime calls that restart lambdas (the code a composable's recomposition re-enters) make. */
object RuntimeHelpers {
    /** The change flags of a restarted call: the caller's flags with their "same" bits turned into "different". */
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
