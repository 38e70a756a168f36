/*
 * Lays out the inside of a rewards settings card as one padded column: the title, an optional
 * description, a sideways-scrolling row of rewards, and the toggle at the bottom. The texts and
 * reward lists come from the state, while isEnabled, isActive and onToggle go straight to
 * SettingsToggle.
 */
package app.ui10

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.settings.SettingsState
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/**
 * The inside of a rewards settings card (SettingsCard): the title and description, the rewards as
 * numbered rows (ItemList: earned ones checked) and the on/off action (SettingsToggle).
 */
@Composable
internal fun SettingsCardContent(state: SettingsState, isEnabled: Boolean, isActive: Boolean, onToggle: () -> Unit) {
    // The column gap and every child's inset use these dimensions.
    val dimensions = LocalDimensions.current
    // Only vertical padding is set here; each child adds its own horizontal padding.
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = dimensions.padding),
        verticalArrangement = Arrangement.spacedBy(dimensions.small),
    ) {
        Text(
            text = state.title,
            modifier = Modifier.padding(horizontal = dimensions.padding),
            style = LocalTypography.current.titleMedium,
        )
        // A null description composes no Text, so spacedBy adds no empty gap for it.
        state.description?.let {
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = dimensions.padding),
                style = LocalTypography.current.bodyMedium.copy(color = LocalSemanticColors.current.onTertiary),
            )
        }
        // The padding comes after horizontalScroll, so it belongs to the scrolled content. The
        // viewport spans the full card width, and the first and last rewards keep the inset.
        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = dimensions.padding),
            verticalAlignment = Alignment.Top,
        ) {
            ItemList(state.earnedRewards, state.openRewards)
        }
        SettingsToggle(isEnabled, isActive, onToggle)
    }
}
