/*
 * Builds the vehicle services backup screen's top bar, its bottom bar of restore and delete
 * buttons, and its scrolling list, all from ApplyDeleteState. The bars only forward their
 * callbacks; showing the confirmation dialogs is left to the caller. The list draws nothing until
 * the state holds a backup, then shows the description followed by one clickable row per service
 * entry.
 */
package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.backup.ApplyDeleteState
import app.backup.BackupServiceState
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import cz.beldavik.prinenix.feature.vehicleservicesbackup.model.BackupContent
import header.ScreenHeader

/** The vehicle services backup screen's title bar with its back arrow. */
@Composable
fun BackupTopBar(state: ApplyDeleteState, onGoBack: () -> Unit) {
    // The back click is handed to ScreenHeader unchanged.
    ScreenHeader(title = stringResource(R.string.backup_toolbar_title), onBackClick = onGoBack)
}

/** The backup screen's two actions: restore the backup and delete it (each asks first, through its dialog). */
@Composable
fun BackupBottomBar(onApplyShow: () -> Unit, onDeleteShow: () -> Unit) {
    // The column spans the full width with medium padding on every side, and both buttons stretch
    // to that width.
    Column(
        modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The test tag lets UI tests find the restore action.
        PrimaryButton(
            text = stringResource(R.string.feature_vehicle_services_backup_cta_apply),
            onClick = onApplyShow,
            modifier = Modifier.fillMaxWidth().testTag("backup_apply"),
        )
        // The small top padding sets the delete button apart from the restore button above it.
        SecondaryButton(
            text = stringResource(R.string.feature_vehicle_services_backup_cta_delete),
            onClick = onDeleteShow,
            modifier = Modifier.fillMaxWidth().padding(top = LocalDimensions.current.small).testTag("backup_delete"),
        )
    }
}

/**
 * The backup's description (the car and the backup's date) and one row a service it holds (charging, air
 * conditioning: the entries BackupViewModel2 builds), each opening that service's detail.
 */
@Composable
fun BackupContentList(
    state: ApplyDeleteState,
    onOpenBackupContent: (BackupContent) -> Unit,
    contentPadding: PaddingValues,
) {
    // While backup is null, the composable returns before emitting the LazyColumn, so no list and
    // no content padding are drawn.
    val backup = state.backup ?: return
    // Only BackupServiceState elements are kept, in their original order, so contents holding
    // three items of which one is another type gives two rows.
    val entries = (backup.contents as List<*>).filterIsInstance<BackupServiceState>()
    val dimensions = LocalDimensions.current
    val colors = LocalSemanticColors.current
    // spacedBy puts the small gap between every pair of items, including between the description
    // and the first row.
    LazyColumn(
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(dimensions.small),
    ) {
        item {
            Text(
                text = backup.description,
                modifier = Modifier.padding(horizontal = dimensions.medium, vertical = dimensions.small),
                color = colors.onSurfaceVariant,
                style = LocalTypography.current.bodyMedium,
            )
        }
        // clickable comes before padding, so the padded area around the icon and label also opens
        // the entry.
        items(entries) { entry ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onOpenBackupContent(entry.backupContent) }
                    .padding(horizontal = dimensions.medium, vertical = dimensions.small)
                    .testTag("backup_content_${entry.backupContent.name}"),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon has no content description because the label beside it names the row.
                Icon(painter = painterResource(entry.icon), contentDescription = null, tint = colors.onSurface)
                Spacer(Modifier.width(dimensions.small))
                // entry.name is a string resource id, resolved here.
                Text(text = stringResource(entry.name), color = colors.onSurface, style = LocalTypography.current.bodyLarge)
            }
        }
    }
}
