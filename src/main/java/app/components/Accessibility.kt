package app.components

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext

/**
 * Whether the device's accessibility services are on (a screen reader such as TalkBack): charts and
 * other animated content then show their final state at once instead of animating into it.
 */
@Composable
@ReadOnlyComposable
fun isAccessibilityEnabled(): Boolean {
    val manager = LocalContext.current.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
    return manager?.isEnabled == true
}
