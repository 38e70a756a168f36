@file:JvmName("CommonUtils")
package app.ui9

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

// The helpers of CommonUtils.kt that compile (CommonUtils.kt is left out of the build: its error-context helpers
// over loadingcontent.Context and exceptions.ContextException, declared nowhere, have no caller).

@Composable
fun collectIsActiveAsState(interactionSource: InteractionSource): MutableState<Boolean> {
    val isActive = remember { mutableStateOf(false) }
    // Keying on the source restarts collection when a different source is passed. The remembered
    // state is kept across that restart.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            isActive.value = interaction is PressInteraction.Press
        }
    }
    return isActive
}

fun String.hexToBytes(): ByteArray {
    require(this.length % 2 == 0) { "Expected a string of even length" }
    return ByteArray(length / 2) {
        val i = it * 2
        val high = Character.digit(this[i], 16)
        val low = Character.digit(this[i + 1], 16)

        // Character.digit returns -1 for any character that is not a hexadecimal digit in either
        // case. For example, "0A" gives 10.
        require(high != -1 && low != -1) { "input is not hexadecimal" }

        (high * 16 + low).toByte()
    }
}

fun ByteArray.bytesToHex(): String {
    val result = StringBuilder(size * 2)

    forEach {
        val octet = it.toInt()
        // The mask keeps the high nibble within 0..15 even for negative bytes. For example, byte
        // -1 gives "ff".
        val firstIndex = (octet and 0xF0).ushr(4)
        val secondIndex = octet and 0x0F

        result.append("0123456789abcdef"[firstIndex])
        result.append("0123456789abcdef"[secondIndex])
    }

    return result.toString()
}
