/*
 * Declares an abstract decoder base and, in its companion, a Compose screen plus two readers for a
 * compact binary format. decode checks the layout of the incoming buffer and then hands it to the
 * subclass's decodeBuffer. readDescriptor reads one tag byte to choose a branch, and one of its
 * branches calls readDuration twice. readDuration reads 1, 4, 5 or 9 bytes depending on the first
 * byte; the first three forms are scaled to milliseconds, while the fourth returns the stored long
 * unchanged. AddCardScreen builds a pairing view model through a remembered factory and renders
 * the current content with that model's state.
 */
package solbevo.data

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.zendavo.addcard.ZendaVoViewModelFactory
import app.zendavo.addcard.PairingViewModel
import app.compose3.AppLocalization
import app.compose.LambdaDispatcher
import app.ui10.currentZendaVo
import app.location.viewmodel.ViewModelFactory
import java.io.DataInput
import java.io.IOException
import java.nio.ByteBuffer

abstract class VentilationSupport {
    public open fun decode(bytes: A3.a_2): X2.G_2 {
        // The !! throws NullPointerException when the buffer is absent.
        val buffer: ByteBuffer = bytes.h!!
        // The condition passed on holds only for a buffer at position zero that is backed by an
        // array starting at offset zero.
        a3.a_2.d((buffer.position() == 0) && buffer.hasArray() && buffer.arrayOffset() == 0)
        return decodeBuffer(bytes, buffer)
    }

    public abstract fun decodeBuffer(bytes: A3.a_2, bb: ByteBuffer): X2.G_2

    companion object {
        @JvmStatic
        @Composable
        fun AddCardScreen(onEvent: LambdaDispatcher, isFingerPrintEnabled: Boolean, publicKey: String) {
            // Keyed on all three parameters, so a new factory is built only when one of them
            // changes between recompositions.
            val creationCallback = remember(onEvent, isFingerPrintEnabled, publicKey) {
                ZendaVoViewModelFactory(onEvent, isFingerPrintEnabled, publicKey)
            }
            val context = AppLocalization.lokatorLocal.current
            val factory = ViewModelFactory(6, creationCallback, context)
            // viewModel returns the instance already stored for the current owner, so the factory
            // runs only on first creation.
            val viewModel: PairingViewModel = viewModel(factory = factory)
            val content = currentZendaVo()
            // Reading value here subscribes the composition, so each new state recomposes the
            // screen.
            val state = viewModel.stateHolder.collectAsState().value
            // UI events flow back into the view model through onUiEvent.
            content.Content(0, viewModel::onUiEvent, state)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readDescriptor(input: DataInput, s: String): Rv.h_2 {
            // Any tag other than the three handled here throws IOException.
            return when (input.readUnsignedByte()) {
                80 -> { Wv.d_2.s(input, s) }
                // This branch consumes a UTF string and two encoded durations, narrowing each Long
                // result to Int.
                70 -> { Wv.g_2(s, input.readUTF(), readDuration(input).toInt(), readDuration(input).toInt()).let { zone: Rv.h_2 -> if (zone == Rv.h_2.e) { Rv.h_2.e } else zone } }
                67 -> { Wv.a_2(Wv.d_2.s(input, s)) }
                else -> throw IOException("Invalid encoding")
            }
        }

        // The two top bits of the first byte select the unit: 30 minutes, minutes, seconds or a raw long.
        @JvmStatic
        @Throws(IOException::class)
        fun readDuration(input: DataInput): Long {
            val first = input.readUnsignedByte()
            // readUnsignedByte gives 0..255, so shr 6 yields only 0..3 and the else branch cannot
            // be reached.
            when (first shr 6) {
                0 -> {
                    // Keeps the low six bits as a signed count of half hours: 0x05 gives 5 ×
                    // 1,800,000 = 9,000,000 ms, while 0x3F sign-extends to -1 and gives -1,800,000
                    // ms.
                    return (first shl 26 shr 26).toLong() * (30 * 60 * 1000L)
                }

                1 -> {
                    // The low six bits land in bits 24..29, sign-extended, and three more bytes
                    // complete a signed 30-bit count of minutes; 0x40 0x00 0x00 0x02 gives 2 ×
                    // 60,000 = 120,000 ms.
                    val firstBits = (first shl 26 shr 2)
                    val secondBits = (input.readUnsignedByte() shl 16)
                    val thirdBits = (input.readUnsignedByte() shl 8)
                    val fourthBits = (input.readUnsignedByte())
                    return (firstBits or secondBits or thirdBits or fourthBits).toLong() * (60 * 1000L)
                }

                2 -> {
                    // Here the six bits move to bits 32..37 and four more bytes fill the low 32
                    // bits, giving a signed 38-bit count of seconds; 0x80 0x00 0x00 0x00 0x0A
                    // gives 10 × 1000 = 10,000 ms.
                    val firstBits = (first.toLong() shl 58 shr 26)
                    val secondBits = (input.readUnsignedByte() shl 24).toLong()
                    val thirdBits = (input.readUnsignedByte() shl 16).toLong()
                    val fourthBits = (input.readUnsignedByte() shl 8).toLong()
                    val fifthBits = input.readUnsignedByte().toLong()
                    return (firstBits or secondBits or thirdBits or fourthBits or fifthBits) * 1000L
                }

                3 -> {
                    // The low bits of the marker byte are ignored, and the next eight bytes are
                    // returned unchanged.
                    return input.readLong()
                }

                else -> {
                    throw RuntimeException("should not reach here")
                }
            }
        }
    }

}
