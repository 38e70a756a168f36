package app.services

import app.state5.ErrorInfo

/**
 * [ViewState.copy] under the names the Skoda services' updater ([SettingsStateUpdater], the view model's result 1)
 * writes them: isServicesLoading and isServicesDataUnavailable are the Skoda services' loading and unavailable flags.
 */
internal fun ViewState.copy(
    error: ErrorInfo? = this.error,
    isServicesLoading: Boolean = isSkodaServicesLoading,
    isServicesDataUnavailable: Boolean = isSkodaServicesDataUnavailable,
    webShopUrl: String = this.webShopUrl,
): ViewState = copy(
    error = error,
    isSkodaServicesLoading = isServicesLoading,
    isSkodaServicesDataUnavailable = isServicesDataUnavailable,
    webShopUrl = webShopUrl,
)
