package app.charging.temperature

/**
 * The departure planner's target temperature screen: the error to show, if any, and the temperature gauge (its
 * label and position), as [app.charging.ui2.TemperatureLabelViewModel] holds it.
 */
typealias TemperatureUiState = app.charging.ui2.GaugeState
