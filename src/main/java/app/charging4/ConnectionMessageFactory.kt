/*
 * A function object whose invoke chooses its result by kind. Kinds 0 and 1 give a ToggleClickEvent
 * with the message and flag, and kind 2 inverts the flag. Any other kind builds broker-connection
 * text through ValueHelpers and TextJoin.
 */
package app.charging4

import app.joining.TextJoin
import app.format.ValueHelpers
import analytics2.ToggleClickEvent

class ConnectionMessageFactory(
    val message: String?,
    val kind: Int,
    val flag: Boolean
) : Function0<Any?> {

    /**
     * This form fixes kind at 3, which selects the text branch.
     */
    constructor(flag: Boolean, message: String?) : this(message, 3, flag)

    override fun invoke(): Any? {
        return when (kind) {
            0, 1 -> ToggleClickEvent(message!!, flag)
            2 -> ToggleClickEvent(message!!, !flag)
            else -> {
                val builder = ValueHelpers.builderOfTwoStrings(
                    if (flag) "Reconnected" else "Connected",
                    " to MQTT broker "
                )
                TextJoin.finish(builder, message, ".")
            }
        }
    }
}
