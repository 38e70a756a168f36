package app.tariff.ui

import app.subscription.DocumentItem
import app.tariff3.TariffCommonContentUiState
import app.ui9.SliderComposables

/**
 * The tariff's common content as the tariff screen shows it: SliderComposables.toTariffUiModel
 * (the compiled form of this extension, its flag read as whether the entries that the tariff does
 * not include are listed too).
 */
internal fun DocumentItem.toTariffUiModel(showNotes: Boolean): TariffCommonContentUiState =
    SliderComposables.toTariffUiModel(this, showNotes)
