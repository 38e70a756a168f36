package app.permission3

/** Dismissing either permission dialog of the remote parking screen closes both (the screen has one dismissal path). */
fun PermissionViewModel.onPermissionDialogDismiss() {
    updateState(PermissionDialogState(false, false))
}

/**
 * "Open settings" in either permission dialog of the remote parking screen: closes both and opens this app's settings
 * page (PermissionSettings from Koin), where a permission denied for good can be granted.
 */
fun PermissionViewModel.onOpenPermissionSettings() {
    updateState(PermissionDialogState(false, false))
    org.koin.java.KoinJavaComponent.get<app.permissions.PermissionSettings>(app.permissions.PermissionSettings::class.java).open()
}
