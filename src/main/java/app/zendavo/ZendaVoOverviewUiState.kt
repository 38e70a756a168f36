/*
 * Overview screen state that pairs the card items with a MapLayoutConstants value.
 */
package app.zendavo

import app.ui9.MapLayoutConstants

data class ZendaVoOverviewUiState(
    val items: List<ZendaVoOverviewItem>,
    val content: MapLayoutConstants,
)
