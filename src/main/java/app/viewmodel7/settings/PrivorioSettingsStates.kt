package app.viewmodel7.settings

import app.viewmodel7.PrivorioSettingsUiState

/**
 * The state under the names the settings mapper (UiStateMapper) gives its fields: the station's
 * authentication, whether streaming (restarting) is possible, its name and address, the installed and
 * the offered firmware, and the Privorio app's link.
 */
fun PrivorioSettingsUiState(
  authenticationOn: Boolean,
  streamingEnabled: Boolean,
  chargingStationName: String,
  firmwareName: String,
  updateAvailable: Boolean,
  newVersionName: String,
  checkingForUpdate: Boolean,
  chargingInformation: String?,
  privorioAppUrl: String,
  privorioAppUrlVisible: Boolean,
): PrivorioSettingsUiState = PrivorioSettingsUiState(
  privorioAuthorizationOn = authenticationOn,
  isRestartPrivorioEnabled = streamingEnabled,
  name = chargingStationName,
  firmwareVersion = firmwareName,
  isFirmwareUpdateVisible = updateAvailable,
  newFirmwareVersion = newVersionName,
  isUpdating = checkingForUpdate,
  formattedAddress = chargingInformation,
  elliAppHyperLink = privorioAppUrl,
  isHyperlinkVisible = privorioAppUrlVisible,
)
