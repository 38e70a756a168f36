/*
 * Holds three unrelated pieces: a feedback-link composable, a Poly1305 authenticator and a
 * rating-message helper. The composable is split in two: showProductBoardLink gets a MenuWrapper
 * from Koin and passes a click callback to drawProductBoardLinkButton, which only renders and so
 * has no view model. poly1305Mac turns a 32-byte key and a message into a 16-byte tag. It keeps
 * the accumulator as five 26-bit limbs in Long values, and it needs the two little-endian helpers
 * below to move 32-bit words in and out of byte arrays.
 */
@file:JvmName("ScreenFunctions")
package app.ui9

import app.R
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R.drawable
import app.R.string
import app.feedback.Rating
import app.resources.StringResource
import app.ui.menu.MenuWrapper
import app.ui10.ActiveLifecycleEffect
import kotlin.math.min
import org.koin.androidx.compose.koinViewModel

@Composable
fun showProductBoardLink(modifier: Modifier) {
    // Koin resolves the view model for the current owner, so the click and the lifecycle effect
    // act on the same MenuWrapper instance.
    val model: MenuWrapper = koinViewModel()
    ActiveLifecycleEffect(model)
    drawProductBoardLinkButton(
        modifier = modifier,
        onClick = {model.onOpenProductBoardLink()}
    )

}
@Composable
fun drawProductBoardLinkButton(
    modifier: Modifier,
    onClick: () -> Unit){

    // The whole dialog is made clickable through the modifier, so a tap anywhere on it runs
    // onClick.
    AlertDialog(
        title = stringResource(string.user_feedback),
        description = stringResource(string.user_feedback_text),
        modifier = modifier.clickable(onClick = onClick),
        icon = drawable.ic_user_feedback,
    )
}
fun poly1305Mac(key: ByteArray, message: ByteArray): ByteArray? {
    // Bytes 0..15 of the key give r and bytes 16..31 give s, which is added at the end; any other
    // key length throws IllegalArgumentException.
    require(key.size == 32) { "The key length in bytes must be 32." }

    // Extract r and s from the key.
    val r0 = readUnsignedIntLE(0, key) and 67108863L
    val r1 = readUnsignedIntLE(3, key) shr 2 and 67108611L
    val r2 = readUnsignedIntLE(6, key) shr 4 and 67092735L
    val r3 = readUnsignedIntLE(9, key) shr 6 and 66076671L
    val r4 = readUnsignedIntLE(12, key) shr 8 and 1048575L
    // Each r limb times 5 is precomputed because 2^130 is congruent to 5 modulo 2^130-5, so
    // products that spill past limb 4 fold back into lower limbs.
    val s1 = r1 * 5
    val s2 = r2 * 5
    val s3 = r3 * 5
    val s4 = r4 * 5
    var h0: Long = 0
    var h1: Long = 0
    var h2: Long = 0
    var h3: Long = 0
    var h4: Long = 0

    // Compute h = ((h + m) * r) % p for each 16-byte block.
    val block = ByteArray(17)
    var mpos = 0
    while (mpos < message.size) {
        // count is 16 for full blocks and the remainder for the last one; a 20-byte message gives
        // blocks of 16 and 4 bytes, and an empty message skips the loop so the tag equals s.
        val count: Int = min(16, message.size - mpos)
        System.arraycopy(message, mpos, block, 0, count)
        // The 1 byte marks the end of the data. For a full block it lands in block[16] and enters
        // h4 through the shl 24 (26*4+24 = bit 128). For a partial block it sits inside bytes
        // 0..15, and block[16] is then 0.
        block[count] = 1
        if (count != 16) for (j in count + 1..16) block[j] = 0
        h0 += readUnsignedIntLE(0, block) and 67108863
        h1 += readUnsignedIntLE(3, block) shr 2 and 67108863
        h2 += readUnsignedIntLE(6, block) shr 4 and 67108863
        h3 += readUnsignedIntLE(9, block) shr 6 and 67108863
        h4 += (readUnsignedIntLE(12, block) shr 8 and 67108863) or (block[16].toLong() shl 24)
        val d0 = h0 * r0 + h1 * s4 + h2 * s3 + h3 * s2 + h4 * s1
        var d1 =
            d0 shr 26 // c0
        d1 += h0 * r1 + h1 * r0 + h2 * s4 + h3 * s3 + h4 * s2
        var d2 = d1 shr 26 // c1
        d2 += h0 * r2 + h1 * r1 + h2 * r0 + h3 * s4 + h4 * s3
        var d3 =
            d2 shr 26 // c2
        d3 += h0 * r3 + h1 * r2 + h2 * r1 + h3 * r0 + h4 * s4
        var d4 =
            d3 shr 26 // c3
        d4 += h0 * r4 + h1 * r3 + h2 * r2 + h3 * r1 + h4 * r0
        val c4 =
            d4 shr 26
        h0 = d0 and 67108863
        h1 = d1 and 67108863
        h2 = d2 and 67108863
        h3 = d3 and 67108863
        h4 = d4 and 67108863
        // The carry out of limb 4 is worth 2^130, so it re-enters limb 0 multiplied by 5.
        h0 += c4 * 5
        h1 += h0 shr 26 // c0
        h0 = h0 and 67108863
        mpos += 16
    }

    // Fully carry h
    h2 += h1 shr 26
    h1 = h1 and 67108863
    h3 += h2 shr 26
    h2 = h2 and 67108863
    h4 += h3 shr 26
    h3 = h3 and 67108863
    h0 += (h4 shr 26) * 5
    h4 = h4 and 67108863
    h1 += h0 shr 26
    h0 = h0 and 67108863

    // Compute g = h + -p
    var g0 = h0 + 5
    var g1 = h1 + (g0 shr 26) //c0
    g0 = g0 and 67108863
    var g2 = h2 + (g1 shr 26) //c1
    g1 = g1 and 67108863
    var g3 =
        h3 + (g2 shr 26) //c2
    g2 = g2 and 67108863
    // Adding 5 and then subtracting 2^26 from the top limb gives h - (2^130-5), so g4 goes
    // negative exactly when h is below the modulus.
    var g4 = h4 + (g3 shr 26) - (1 shl 26) //c3
    g3 = g3 and 67108863

    /*
          Select h if h < p, or
          h + -p if h >= p */
    var mask =
        g4 shr 63
    val mask_n = mask.inv()
    h0 =
        h0 and mask or (g0 and mask_n)
    h1 =
        h1 and mask or (g1 and mask_n)
    h2 =
        h2 and mask or (g2 and mask_n)
    h3 =
        h3 and mask or (g3 and mask_n)
    h4 =
        h4 and mask or (g4 and mask_n)

    // Pack h into four 32-bit words
    h0 = (h0 or (h1 shl 26)) and 0xFFFFFFFFL
    h1 = ((h1 shr 6) or (h2 shl 20)) and 0xFFFFFFFFL
    h2 = ((h2 shr 12) or (h3 shl 14)) and 0xFFFFFFFFL
    h3 = ((h3 shr 18) or (h4 shl 8)) and 0xFFFFFFFFL

    // h = h + s
    var f: Long =
        h0 + readUnsignedIntLE(16, key)
    h0 = 0xFFFFFFFFL and f
    f =
        h1 + readUnsignedIntLE(20, key) + (f shr 32)
    h1 = 0xFFFFFFFFL and f
    f = h2 + readUnsignedIntLE(24, key) + (f shr 32)
    h2 = 0xFFFFFFFFL and f
    f = h3 + readUnsignedIntLE(28, key) + (f shr 32)
    h3 = 0xFFFFFFFFL and f
    val output = ByteArray(16)
    writeUnsignedIntLE(output, h0, 0)
    writeUnsignedIntLE(output, h1, 4)
    writeUnsignedIntLE(output, h2, 8)
    writeUnsignedIntLE(output, h3, 12)
    return output
}

fun readUnsignedIntLE(offset: Int, buf: ByteArray): Long {
    // Masking each byte with 0xff stops sign extension of negative Byte values; offset+3 must lie
    // within buf or indexing throws.
    return (0xffL and buf[offset].toLong()
            or (0xffL and buf[offset + 1].toLong() shl 8)
            or (0xffL and buf[offset + 2].toLong() shl 16)
            or (0xffL and buf[offset + 3].toLong() shl 24))
}
/**
 * Writes only the low 32 bits of value, least significant byte first, into
 * buffer[offset..offset+3].
 */
fun writeUnsignedIntLE(buffer: ByteArray, value: Long, offset: Int) {
    var value: Long = value
    for (y in 0..3) {
        buffer[offset + y] = (value and 0xffL).toByte()
        value = value shr 8
    }
}
/**
 * The receiver is the user's text. A Positive rating always yields "". Any other rating yields the
 * user_sane_message string when the text is under 25 characters, so a 10-character text with a
 * non-positive rating gets the message, while a 25-character one gets "".
 */
fun String.getRatingMessage(rating: Rating, stringResource: StringResource) =
    when (rating) {
        Rating.Positive -> {
            ""
        }
        else -> if (length < 25) {
            stringResource.getString(string.user_sane_message)
        } else {
            ""
        }
    }
