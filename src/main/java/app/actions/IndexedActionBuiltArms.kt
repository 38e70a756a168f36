package app.actions

import app.maneuver.ManeuverController
import tordelin.connection.ConnectionManager

/**
 * The kinds of [IndexedAction] that its builders the start reaches use, copied from the original file
 * (app/actions/IndexedAction.java, left out of the build: R8 merged eleven zero-argument actions into it, over a
 * counter class and string fields that exist nowhere, `app.sequence.SequenceCounter`, `BackupViewModel2.resources`,
 * `CheckoutViewModel.resources`). Kind 2, the Bluetooth link's advertisement (tordelin ConnectionManager posts it to
 * its queue): the connection state gets the advertised car-to-phone mode. Kind 4, the remote parking's high-priority
 * message (ManeuverController submits it with the message's alive counter): the transmit counter advances to the
 * next alive counter, wrapping modulo 255. Any other kind throws [IllegalStateException].
 * The parameter names are the ones ManeuverController passes by name.
 */
class IndexedAction(
    @JvmField val id: Int,
    @JvmField val index: Int,
    @JvmField val source: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        when (index) {
            2 -> (source as ConnectionManager).state.onAdvertisementReceived(id)
            4 -> {
                val txQueue = (source as ManeuverController).txQueue
                // Advances a counter that wraps modulo 255, so values stay in 0 to 254. For
                // example, 254 becomes 0.
                val next = (id + 1) % 255
                // wraps a negative remainder into 0..254
                txQueue.setValue(next + ((((next xor 0xff) and (-next or next)) shr 31) and 0xff))
            }
            else -> throw IllegalStateException("IndexedAction kind $index is built by no file the start reaches")
        }
        return Unit
    }
}
