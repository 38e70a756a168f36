@file:JvmName("ErrorDialogKt")
package app.ui9

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme2.SemanticColorDefaults

// The parts of ErrorDialogKt.kt that compile. ErrorDialogKt.kt is left out of the build: beside them it carries a
// copy of an authentication SDK's keychain factory (createKeychain over keychain.KeychainFactory and
// keychainstore.EncryptedKeychain/PlainKeychain/KeychainLog, which are declared nowhere) that no file calls.

/**
 * Fills the whole screen with the theme's secondary color. The ConstraintLayout has no children,
 * so nothing else is drawn.
 */
@Composable
internal fun ContentScreen() {
    val colors = SemanticColorDefaults.style.current
    val modifier = Modifier.fillMaxSize().background(colors.secondary, RectangleShape)
    ConstraintLayout(modifier = modifier) {
    }
}

internal fun PackageManager.queryActivities(
    intent: Intent,
    flags: Int
): MutableList<ResolveInfo> {
    // API 33 added the ResolveInfoFlags overload and deprecated the Int one. The flags are widened
    // to Long unchanged.
    return if (Build.VERSION.SDK_INT >= 33) {
        queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(flags.toLong()))!!
    } else {
        queryIntentActivities(intent, flags)!!
    }
}

/**
 * The error dialog as the previews' dispatcher shows it (no arguments): the server error dialog
 * with placeholder code, version and time, its button doing nothing.
 */
@Composable
fun ErrorDialog() {
    app.ui10.ServerErrorDialog(codeNumber = "500", appVersion = "1.0.0", timestamp = "01.01.2024 12:00", onButtonClick = {})
}
