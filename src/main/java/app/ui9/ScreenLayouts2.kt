/*
 * Lays out the connected screen. ConnectedScreen marks the onboarding header visible and hands an
 * icon slot and an actions slot to ContentLayout, which places them in a padded full-size column.
 * StorageKey factories are also provided.
 */
@file:JvmName("ScreenLayouts2")
package app.ui9

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import onboarding.OnboardingEvent
import storage.StorageKey
import app.ui.content.LocalUiState as LocalPrivorioOnboardingHeader
import app.ui.content.PrivorioOnboardingHeaderState

@Composable
fun ConnectedScreen(enabled: Boolean, event: (OnboardingEvent) -> Unit) {
    // The header is set visible on every composition, whatever the value of enabled.
    LocalPrivorioOnboardingHeader.current.value = PrivorioOnboardingHeaderState(true)
    ContentLayout(
        icon = { ConnectedHeader(enabled) },
        layout = { modifier -> ConnectedActions(modifier, enabled, event) }
    )
}

@Composable
fun ContentLayout(icon: @Composable () -> Unit, layout: @Composable (Modifier) -> Unit) =
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        icon()
        // Nothing weighted sits between these two equal-weight spacers, so together they take all
        // the free height and push the actions to the bottom, above a 32dp gap.
        Spacer(Modifier.weight(1f))
        Spacer(Modifier.weight(1f))
        // The modifier passed to the slot centres it horizontally within this column.
        layout(Modifier.align(Alignment.CenterHorizontally))
        Spacer(Modifier.height(32.dp))
    }

fun createKey(s: String): StorageKey = StorageKey(s)

/**
 * Returns false for UTF-8 continuation bytes (0x80..0xBF).
 */
fun isNotTrailingByte(b: Byte): Boolean = b > -65

fun storageKey(name: String): StorageKey = StorageKey(name)
