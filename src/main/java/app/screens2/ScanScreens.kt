/*
 * Shows the QR scanning screen, which takes its view model from Koin and sends scanned text and
 * back presses to it. It also holds a float-packing helper and a translucent black overlay
 * surface. scanScreen only connects the callbacks, while scanContent draws the scanner with a back
 * button layered over it, so it can be shown without a view model.
 */
package app.screens2

import app.theme2.AppTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.parking.ui.QrEnrollmentViewModel
import org.koin.androidx.compose.koinViewModel
import app.ui10.QrScannerScreen

// Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits.
public fun packFloats(val1: Float, val2: Float): Long {
  val v1AsBits = val1.toRawBits().toLong()
  val v2AsBits = val2.toRawBits().toLong()
  // The mask is needed because toLong sign-extends: for val2 = -1f the raw bits 0xBF800000 become
  // 0xFFFFFFFFBF800000, and those upper ones would overwrite the first float.
  return v1AsBits.shl(32) or (v2AsBits and 0xFFFFFFFF)
}

@Composable
public fun scanScreen() {
  val viewModel: QrEnrollmentViewModel = koinViewModel()
  scanContent(onScanned = viewModel::onTextScanned, onBack = viewModel::onGoBack)
}

@Composable
public fun scanContent(onScanned: (String) -> Unit, onBack: () -> Unit) {
  Box(modifier = Modifier.fillMaxSize()) {
    QrScannerScreen(onSuccess = { onScanned(it) })
    Column {
      IconButton(onClick = onBack) {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
      }
      Spacer(modifier = Modifier.weight(1f))
    }
  }
}

@Composable
public fun scanIllustration(modifier: Modifier) {
  // The dark theme gets a more opaque overlay, alpha 0.68 against 0.48 in the light theme.
  val fromRatio = if (AppTheme.isDark) 0.68f else 0.48f
  Surface(modifier = modifier, color = Color.Black.copy(alpha = fromRatio)) {}
}
