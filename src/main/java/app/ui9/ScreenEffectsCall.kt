package app.ui9

import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner

/**
 * The screens' effect under the name the POI detail route and the fuel host call: it is
 * [SecureAppPreview] (no Recents screenshot while the screen is composed), for [lifecycleOwner] or,
 * when none is given, the current one.
 */
@Composable
fun ScreenEffects(lifecycleOwner: LifecycleOwner? = null) {
    if (lifecycleOwner != null) SecureAppPreview(lifecycleOwner) else SecureAppPreview()
}
