/*
 * Declares an abstract host with expanded and checked flags and a dismiss hook, plus composable
 * helpers in its companion. renderScreen puts an app bar with the localized tariff title above a
 * full-size lazy list. The list is filled from the UI state by tariffContentItems, which receives
 * the event callback for user actions. statusColor resolves icon colors from the current semantic
 * theme.
 */
package app.ui9

import androidx.compose.ui.res.stringResource
import app.compose3.AppLocalization
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.R
import app.booking.model.IconColor
import app.tariff3.TariffCommonContentUiState
import app.tariff3.TariffCommonUiEvent
import app.tariff3.tariffContentItems
import app.theme2.LocalSemanticColors
import app.ui.error.AppBarScaffold

abstract class UiStateHost {

    abstract var isExpanded: Boolean
    abstract var isChecked: Boolean

    abstract fun dismiss()

    companion object {
        @JvmStatic
        @Composable
        fun renderScreen(
            uiState: TariffCommonContentUiState,
            event: (TariffCommonUiEvent) -> Unit
        ) {
            Column(Modifier.fillMaxSize()) {
                AppBarScaffold.showAppBar(
                    title = AppLocalization.stringResource(R.string.title_tariff_home)
                )
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    tariffContentItems(uiState, event)
                }
            }
        }

        // Maps each icon color to the matching color of the current semantic theme.
        @JvmStatic
        @Composable
        fun IconColor.statusColor(): Color = when (this) {
            // Primary and Warning both resolve to tertiary and therefore render alike; Alert uses
            // secondary.
            IconColor.Primary -> LocalSemanticColors.current.tertiary
            IconColor.Alert -> LocalSemanticColors.current.secondary
            IconColor.Warning -> LocalSemanticColors.current.tertiary
        }
    }
}
