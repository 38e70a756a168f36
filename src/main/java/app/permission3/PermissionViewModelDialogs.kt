package app.permission3

/** Dismissing either permission dialog of the remote parking screen closes both (the screen has one dismissal path). */
fun PermissionViewModel.onPermissionDialogDismiss() {
    updateState(PermissionDialogState(false, false))
}
