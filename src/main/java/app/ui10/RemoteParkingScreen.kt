package app.ui10

import app.R as Res
import androidx.compose.ui.res.stringResource as getString
import app.theme2.LocalDimensions
import app.theme2.LocalColors
import app.theme2.textPrimary
import app.theme2.LocalTypography
import app.theme2.LocalSemanticColors
import app.screens2.StyledText
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.permission3.PermissionDialogState
import app.permission3.PermissionViewModel
import app.permission3.onOpenRemoteParking
import app.ui9.LinkText
import org.koin.androidx.compose.koinViewModel

@Composable
fun RemoteParkingScreen(modifier: Modifier) {
	val viewModel = koinViewModel<PermissionViewModel>()
	ActiveLifecycleEffect(viewModel)

	val permissionDialogState by viewModel.readState.collectAsState()

	RemoteParkingDialogs(
		permissionDialogState = permissionDialogState,
		modifier = modifier,
		onOpenRemoteParking = viewModel::onOpenRemoteParking,
		onOpenPermissionSettings = viewModel::onOpenPermissionSettings,
		onPermissionDialogDismiss = viewModel::onPermissionDialogDismiss
	)
}

@Composable
private fun RemoteParkingDialogs(
	permissionDialogState: PermissionDialogState,
	modifier: Modifier,
	onOpenRemoteParking: () -> Unit,
	onOpenPermissionSettings: () -> Unit,
	onPermissionDialogDismiss: () -> Unit
) {
	// Demande la permission Bluetooth si nécessaire
	if (permissionDialogState.showBtPermissionDialog) {
		// The dismiss button and an outside tap both call onPermissionDialogDismiss, so there is
		// one dismissal path.
		ConfirmationDialog(
			title = getString(Res.string.permission_required_title),
			text = getString(Res.string.permission_bt_description),
			onDismissRequest = onPermissionDialogDismiss,
			confirmButtonText = getString(Res.string.action_settings),
			onConfirm = onOpenPermissionSettings,
			dismissButtonText = getString(Res.string.action_not_now),
			onDismiss = onPermissionDialogDismiss
		)
	}

	// Demande la permission de localisation si nécessaire
	if (permissionDialogState.showLocationPermissionDialog) {
		// Checked independently of the Bluetooth dialog, so both dialogs can be composed at once
		// if both flags are set.
		ConfirmationDialog(
			title = getString(Res.string.permission_needed_title),
			text = getString(Res.string.permission_location_description),
			onDismissRequest = onPermissionDialogDismiss,
			confirmButtonText = getString(Res.string.action_settings),
			onConfirm = onOpenPermissionSettings,
			dismissButtonText = getString(Res.string.action_not_now),
			onDismiss = onPermissionDialogDismiss
		)
	}

	// Bouton pour ouvrir Remote Parking
	Button(
		text = getString(Res.string.settings_recognition_parking_title),
		contentDescription = getString(Res.string.settings_recognition_parking),
		icon = "",
		leadingIcon = false,
		isError = false,
		enabled = false,
		modifier = modifier
			.clickable(onClick = onOpenRemoteParking)
			.contentDescription(Res.string.settings_recognition_parking)
	)
}

@Composable
internal fun PermissionLinkText(
	onLinkClick: (String) -> Unit,
	link: String,
	modifier: Modifier
) {
	val dimensions = LocalDimensions.current
	val typography = LocalTypography.current

	// Title and link text are centred along both axes within the space the caller gives through
	// modifier.
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		StyledText(
			text = getString(Res.string.donate_title),
			style = typography.headline,
			color = LocalColors.current.textPrimary,
			textAlign = TextAlign.Center
		)

		Spacer(
			modifier = Modifier.fillMaxWidth().height(dimensions.small)
		)

		// The link string is substituted into the description resource; taps hand a string to
		// onLinkClick.
		LinkText(
			text = getString(Res.string.donate_description, link),
			onLinkClick = onLinkClick,
			textStyle = typography.body.copy(textAlign = TextAlign.Center)
		)
	}
}
