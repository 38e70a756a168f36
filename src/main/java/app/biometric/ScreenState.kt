package app.biometric

import app.spin2.Spin
import app.state5.ErrorInfo
import app.state5.Listener

/**
 * Defaults: no pins, no errors, an empty title, and neither processing nor completed.
 */
internal data class ScreenState(
    val pins: List<Spin> = listOf(),
    val spinErrorMessage: String? = null,
    val error: ErrorInfo? = null,
    val title: String = "",
    val firstSpin: Spin? = null,
    val isProcessing: Boolean = false,
    val isCompleted: Boolean = false
) : Listener {
    /**
     * Prints as State(...), listing every field in declaration order.
     */
    override fun toString(): String = buildString {
        append("State(")
        append("pins=$pins, ")
        append("spinErrorMessage=$spinErrorMessage, ")
        append("error=$error, ")
        append("title=$title, ")
        append("firstSpin=$firstSpin, ")
        append("isProcessing=$isProcessing, ")
        append("isCompleted=$isCompleted")
        append(")")
    }

    companion object {
        /**
         * The Java copy form (copy with defaults): a set bit i of [mask] keeps field i of [state] (0 pins,
         * 1 spinErrorMessage, 2 error, 3 title, 4 firstSpin, 5 isProcessing, 6 isCompleted); a cleared bit takes
         * the value given (the pins as S-PINs). The first S-PIN comes as its text (wrapped into a [Spin]).
         */
        @JvmStatic
        fun copy(
            state: ScreenState,
            pins: List<*>?,
            spinErrorMessage: String?,
            error: ErrorInfo?,
            title: String?,
            firstSpin: String?,
            isProcessing: Boolean,
            isCompleted: Boolean,
            mask: Int,
        ): ScreenState = ScreenState(
            pins = if (mask and 1 != 0) state.pins else pins.orEmpty().map { it as Spin },
            spinErrorMessage = if (mask and 2 != 0) state.spinErrorMessage else spinErrorMessage,
            error = if (mask and 4 != 0) state.error else error,
            title = if (mask and 8 != 0) state.title else title.orEmpty(),
            firstSpin = if (mask and 16 != 0) state.firstSpin else firstSpin?.let(::Spin),
            isProcessing = if (mask and 32 != 0) state.isProcessing else isProcessing,
            isCompleted = if (mask and 64 != 0) state.isCompleted else isCompleted,
        )
    }
}
