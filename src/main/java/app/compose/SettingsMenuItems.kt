@file:JvmName("SettingsMenuItems")

package app.compose

import androidx.compose.runtime.Composable
import app.R
import app.billing.session.QuadaRiaScreens

/**
 * One tappable row of the settings list ([ClickableItemContent]): [kind] 0 services backups, 1 reach
 * out (contact support), 2 notifications, 3 automatic wake-up, any other the legal documents.
 */
@Composable
fun SettingsMenuItem(kind: Int, onClick: Function0<*>) {
    val (titleRes, testTag) = when (kind) {
        0 -> R.string.settings_vehicle_backups to "settings_vehicle_backups"
        1 -> R.string.consents_contact_support to "settings_reach_out"
        2 -> R.string.settings_notifications to "settings_notifications"
        3 -> R.string.settings_wake_up to "settings_automatic_wake_up"
        else -> R.string.settings_legal_documents to "settings_legal_documents"
    }
    QuadaRiaScreens.showMenuEntry(titleRes = titleRes, onClick = { onClick.invoke() }, testTag = testTag)
}
