package app.dalmeto.presentation

import androidx.compose.runtime.Composable

/**
 * The brand's rendering of the charging point's screen (provided as `AppLocalization.LocalUi`): its header and its
 * details sections, each reporting the user's actions as [ScreenEvent]s.
 */
internal interface CpoiUi {
    @Composable
    fun HeaderContent(state: Header, onEvent: (ScreenEvent) -> Unit)

    @Composable
    fun DetailsContent(state: Details, onEvent: (ScreenEvent) -> Unit)
}
