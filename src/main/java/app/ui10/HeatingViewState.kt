package app.ui10

/**
 * The auxiliary heating screen's state under the name ModeScreens' withStatus/withFlag give it: their callers pass
 * app.heating.ScreenState2 (ClimateViewModel's observeStateJob and loadDataJob, UiActionSupplier's switch action).
 */
typealias HeatingViewState = app.heating.ScreenState2
