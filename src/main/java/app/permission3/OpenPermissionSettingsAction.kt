package app.permission3

import app.action3.Producer
import app.permissions.PermissionSettings

/**
 * "Open settings" of the remote parking permission dialogs (what ActionReference kind 2 sends after closing both
 * dialogs): opens this app's settings page, where a permission denied for good can be granted.
 */
class OpenPermissionSettingsAction(private val settings: PermissionSettings) : PermissionRepository, Producer<Unit> {
    override fun invoke() {
        settings.open()
    }
}
