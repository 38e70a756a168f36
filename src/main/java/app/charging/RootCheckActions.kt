package app.charging

/**
 * Closing the rooted-device warning (the rootCheck screen's error dialog): the user's consent to go on with the app on
 * this device is stored, then the screen closes.
 */
fun SettingsViewModel.onContinue() = runAction {
    sessionSource.checkConsent()
    preferences.invoke()
}
