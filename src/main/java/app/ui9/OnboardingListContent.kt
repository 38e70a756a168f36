package app.ui9

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.screens2.ItemListSection
import app.screens2.StyledText
import app.shared4.R
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import kotlinx.coroutines.CoroutineScope
import onboarding.OnboardingEvent
import onboarding.OnboardingItem
import onboarding.OnboardingUiState

// What ZendaVoScreens2 places: the onboarding list's choices and its connected card (ZendaVoScreen), and the fuel
// price options sheet's rows (ActionScaffold).

/** The onboarding list's choices: each row shows the choice's name and description; a tap sends the choice. */
@Composable
fun PrivorioOnboardingCodeText(uiState: OnboardingUiState, event: (OnboardingEvent) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        uiState.items.forEach { item ->
            OnboardingItemRow(item, Modifier.clickable { event(OnboardingEvent.OnboardingChoice(item)) })
        }
    }
}

/** The card that is connected already: its name and description; a tap picks it again. */
@Composable
fun TripStatisticsContent(card: OnboardingItem, event: (OnboardingEvent) -> Unit) {
    OnboardingItemRow(card, Modifier.clickable { event(OnboardingEvent.OnboardingChoice(card)) }.testTag("onboarding_connected_card"))
}

@Composable
private fun OnboardingItemRow(item: OnboardingItem, modifier: Modifier) {
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
        StyledText(text = item.name, style = LocalTypography.current.bodyLarge)
        StyledText(text = item.description, style = LocalTypography.current.bodySmall)
    }
}

/**
 * The fuel price options sheet's rows: edit and delete the selected price. The sheet (app.screens2.BottomSheet)
 * stays until the screen clears the selection; [scope] is the sheet's scope, the rows call their actions at once.
 */
@Composable
fun renderLazyItem(scope: CoroutineScope, onEdit: () -> Unit, onDelete: () -> Unit) {
    ItemListSection(
        items = listOf(createResourceItem(R.string.edit, onEdit), createResourceItem(R.string.delete, onDelete)),
        modifier = Modifier.padding(vertical = LocalDimensions.current.medium),
    )
}
