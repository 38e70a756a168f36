package app.viewmodel7

/**
 * The settings' firmware row tapped: the wallboxes flow opens the wallbox's firmware update (HomeViewModel's onClear
 * step, the flow's "/firmware").
 */
object OnFirmwareClick : PrivorioEvent()
