/*
 * Shows one switch per push notification category, driven by a view model, and keeps the list in
 * step with the system notification permission. The list and spinner read the collected read
 * state, while the resume handler and the dialog read and copy the view model's current state
 * directly. A toggle goes to onSettingToggled with the category's setting id. A missing permission
 * raises a dialog that either hands over to the system settings or hides itself and drops
 * pendingRequest.
 */
package app.ui10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.R
import app.notifications.settings.NotificationSettingsViewModel
import app.notifications.settings.SettingsLoadLambda
import components.LifecycleHandler
import org.koin.androidx.compose.koinViewModel

/**
 * notificationSettings: the push notification settings (NotificationSettingsViewModel): one row per notification
 * category with its switch, the dialog that leads to the system settings when the notification permission is missing.
 * The rows come from SettingsLoadLambda (the settings and the permission combined) each time the screen resumes; on
 * return from the system settings the blocked toggle is retried.
 */
@Composable
fun NotificationSettingsScreen() {
    val viewModel = koinViewModel<NotificationSettingsViewModel>()
    ActiveLifecycleEffect(viewModel)
    val state by viewModel.readState.collectAsState()
    // Loaded again on each resume: the permission, checked once a load, follows what the system settings allowed meanwhile
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the view model and lifecycle owner, so a new owner restarts the loop;
    // repeatOnLifecycle cancels a running load when the screen leaves RESUMED and starts a fresh
    // one on the next resume, passing this coroutine scope to the lambda.
    LaunchedEffect(viewModel, lifecycleOwner) { lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) { SettingsLoadLambda(viewModel)(this) } }
    // Reads viewModel.state rather than the collected value, so the flag set just before leaving
    // for the system settings is seen even if no recomposition has happened since.
    LifecycleHandler(onResume = {
        if (viewModel.state.redirectedToSystemSetting) viewModel.onReturnedFromSystemSettings()
    })
    Scaffold(topBar = {
        Text(stringResource(R.string.push_notifications_title), Modifier.padding(16.dp))
    }) { padding ->
        if (state.isLoading && state.notificationCategories.isEmpty()) {
            // The spinner replaces the list only while nothing is loaded yet; a reload with
            // categories already present keeps the rows and just disables their switches.
            Column(Modifier.fillMaxSize().padding(padding), horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator(Modifier.padding(32.dp))
            }
        } else {
            LazyColumn(Modifier.fillMaxSize().padding(padding)) {
                // Keys by setting id so each row stays tied to its category across reloads; ids
                // must be unique within the list, as LazyColumn rejects duplicate keys.
                items(state.notificationCategories, key = { it.settingId }) { category ->
                    Row(
                        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // Purely decorative, so it has no content description.
                        Icon(painterResource(category.icon), contentDescription = null, modifier = Modifier.size(24.dp))
                        // Weight 1 lets the texts take the free width and keeps the switch at the
                        // row's end.
                        Column(Modifier.weight(1f)) {
                            Text(category.title)
                            Text(category.subTitle)
                        }
                        // The switch never flips itself: it shows category.enabled and reports
                        // only the setting id, so the new position appears once the state updates;
                        // it is disabled during a load so a tap cannot race the reload.
                        Switch(
                            checked = category.enabled,
                            onCheckedChange = { viewModel.onSettingToggled(category.settingId) },
                            enabled = !state.isLoading,
                        )
                    }
                }
            }
        }
    }
    // Shown for as long as the flag is set; confirm hands over to onSystemSettingsRedirected, and
    // the cancel button does exactly what dismissing does.
    if (state.missingSystemPermissionDialog) {
        AlertDialog(
            onDismissRequest = {
                // As the original's dismiss: the dialog hidden and the blocked toggle dropped together.
                viewModel.setState(viewModel.state.copy(missingSystemPermissionDialog = false))
                viewModel.pendingRequest = null
            },
            title = { Text(stringResource(R.string.push_notifications_dialog_title)) },
            text = { Text(stringResource(R.string.push_notifications_dialog_text)) },
            confirmButton = {
                TextButton(onClick = viewModel::onSystemSettingsRedirected) {
                    Text(stringResource(R.string.push_notifications_dialog_confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    viewModel.setState(viewModel.state.copy(missingSystemPermissionDialog = false))
                    viewModel.pendingRequest = null
                }) { Text(stringResource(R.string.cancel)) }
            },
        )
    }
}
