package app.dalmeto.presentation

/**
 * What the charging point details screen reports to [CpoiDetailsViewModel.onEvent]:
 * [ChargeStatements] / [AppSettings] close / open the loyalty program information, [CarStatusRepository] /
 * [KeyStatus] close / open "how charging works", [ToStringHelper] starts charging (consent first if the response
 * asks for it, else straight on) and [ObstacleArea] starts it through remote authorization.
 */
sealed class ScreenEvent

object ChargeStatements : ScreenEvent()

object AppSettings : ScreenEvent()

object CarStatusRepository : ScreenEvent()

object KeyStatus : ScreenEvent()

object ToStringHelper : ScreenEvent()

object ObstacleArea : ScreenEvent()
