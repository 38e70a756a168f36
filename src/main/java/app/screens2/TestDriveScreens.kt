/*
 * Shows the test-drive entry card and provides a GF(2^128) block-doubling helper. TestDriveScreen
 * draws a static preview in preview mode. Otherwise it binds a Koin TestDriveRequestViewModel to
 * the lifecycle and wires onOpenTestDrive to a full-width, test-tagged CompactCard.
 */
@file:JvmName("TestDriveScreens")

package app.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.designsystem.CompactCard
import app.testdrive.TestDriveRequestViewModel
import app.ui10.BindToLifecycle
import app.ui9.PreviewSurface
import app.ui9.isPreviewMode
import org.koin.androidx.compose.koinViewModel

@Composable
fun TestDriveScreen(modifier: Modifier = Modifier) {
    // The early return keeps the preview from resolving the view model through Koin.
    if (isPreviewMode()) {
        TestDriveCardPreview()
        return
    }
    val viewModel = koinViewModel<TestDriveRequestViewModel>()
    viewModel.BindToLifecycle()
    TestDriveCard(modifier, viewModel::onOpenTestDrive)
}

@Composable
fun TestDriveCard(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    CompactCard(modifier.fillMaxWidth().testTag("test_drive_compact_card"), onClick) {
        TestDriveCardContent()
    }
}

@Composable
fun TestDriveCardPreview() {
    PreviewSurface(false) {
        TestDriveCard()
    }
}

/**
 * Doubles a 16-byte block in GF(2^128): shifts it left by one bit and
 * reduces with 0x87 when the top bit was set.
 */
fun gfDouble(value: ByteArray): ByteArray {
    if (value.size != 16) {
        throw IllegalArgumentException("value must be a block.")
    }
    val result = ByteArray(16)
    for (i in 0 until 16) {
        result[i] = (value[i].toInt() shl 1 and 0xfe).toByte()
        if (i < 15) {
            // Carries the top bit of the next byte into this byte's low bit, so byte 0 is the most
            // significant byte.
            result[i] = ((value[i + 1].toInt() shr 7 and 1) or result[i].toInt()).toByte()
        }
    }
    // toInt sign-extends, so shr 7 gives -1 when value[0] has its top bit set and 0 otherwise, and
    // the mask turns that into 0x87 or 0. For example, value[0] = 0x80 XORs 0x87 into result[15].
    result[15] = ((value[0].toInt() shr 7 and 0x87) xor result[15].toInt()).toByte()
    return result
}
