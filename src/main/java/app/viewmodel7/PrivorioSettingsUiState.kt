package app.viewmodel7

/**
 * Screen state for privorio settings; only the address may be null.
 */
data class PrivorioSettingsUiState(
  val privorioAuthorizationOn: Boolean,
  val isRestartPrivorioEnabled: Boolean,
  val name: String,
  val firmwareVersion: String,
  val isFirmwareUpdateVisible: Boolean,
  val newFirmwareVersion: String,
  val isUpdating: Boolean,
  val formattedAddress: String?,
  val elliAppHyperLink: String,
  val isHyperlinkVisible: Boolean,
)
