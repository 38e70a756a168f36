/*
 * Offers the remote parking entry point together with the permission prompts that go with it.
 * RemoteParkingScreen takes a permission view model from Koin, collects its dialog state and
 * passes it, with the view model's handlers, to a stateless composable. That composable shows a
 * Bluetooth and/or a location confirmation dialog when the state asks for them, each leading
 * either to permission settings or to dismissal. It always draws a text button that opens remote
 * parking. Local wrappers adapt the design-system dialog, draw a text button with an optional icon
 * and set a string resource as content description; a separate composable shows a centred title
 * above link text.
 */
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
import app.permission3.onOpenPermissionSettings
import app.permission3.onPermissionDialogDismiss
import app.theme2.body
import app.theme2.headline
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import app.ui9.LinkText
import org.koin.androidx.compose.koinViewModel

@Composable
fun RemoteParkingScreen(modifier: Modifier) {
	val viewModel = koinViewModel<PermissionViewModel>()
	ActiveLifecycleEffect(viewModel)

	// collectAsState on readState recomposes the dialogs and button whenever the permission dialog
	// state changes.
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
		// Checked independently of the Bluetooth flag, so with both flags set both dialogs are
		// composed at once; every dismiss path of both dialogs calls the same handler.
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
		// (the false of a default-argument call drew the button that opens remote parking greyed, as if disabled)
		enabled = true,
		modifier = modifier
			.clickable(onClick = onOpenRemoteParking)
			.contentDescription(Res.string.settings_recognition_parking)
	)
}

/**
 * Centres a headline and, below a small gap, link text built from a string resource; onLinkClick
 * is handed unchanged to LinkText.
 */
@Composable
internal fun PermissionLinkText(
	onLinkClick: (String) -> Unit,
	link: String,
	modifier: Modifier
) {
	val dimensions = LocalDimensions.current
	val typography = LocalTypography.current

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

		// The two-argument getString formats link into the description string's placeholder before
		// it reaches LinkText.
		LinkText(
			text = getString(Res.string.donate_description, link),
			onLinkClick = onLinkClick,
			textStyle = typography.body.copy(textAlign = TextAlign.Center)
		)
	}
}

/** The permission dialogs' form of the design system's confirmation dialog (settings / not now). */
@Composable
private fun ConfirmationDialog(
	title: String,
	text: String,
	onDismissRequest: () -> Unit,
	confirmButtonText: String,
	onConfirm: () -> Unit,
	dismissButtonText: String,
	onDismiss: () -> Unit
) {
	// Fully qualified because this private wrapper has the same name; the parameters map one to
	// one, with text becoming message and the button texts becoming labels.
	app.designsystem.ConfirmationDialog(
		title = title,
		message = text,
		onDismissRequest = onDismissRequest,
		confirmLabel = confirmButtonText,
		onConfirm = onConfirm,
		dismissLabel = dismissButtonText,
		onDismiss = onDismiss
	)
}

/**
 * A text button drawn in [modifier] (which carries the click): [icon], when not empty, before the text when
 * [leadingIcon], else after it; the text in the error colour when [isError], dimmed when not [enabled].
 */
@Composable
private fun Button(
	text: String,
	contentDescription: String,
	icon: String,
	leadingIcon: Boolean,
	isError: Boolean,
	enabled: Boolean,
	modifier: Modifier = Modifier
) {
	val colors = MaterialTheme.colorScheme
	// isError is tested first, so an error button keeps the error colour even when disabled; for
	// example isError false with enabled true gives primary, and both false gives onSurface at 38%
	// opacity.
	val color = when {
		isError -> colors.error
		enabled -> colors.primary
		else -> colors.onSurface.copy(alpha = 0.38f)
	}
	Row(
		modifier = modifier.semantics { this.contentDescription = contentDescription },
		horizontalArrangement = Arrangement.Center,
		verticalAlignment = Alignment.CenterVertically
	) {
		// With an empty icon neither icon Text is composed, which is the case for the remote
		// parking button.
		if (leadingIcon && icon.isNotEmpty()) Text(text = icon, color = color)
		Text(text = text, color = color, style = LocalTypography.current.label)
		if (!leadingIcon && icon.isNotEmpty()) Text(text = icon, color = color)
	}
}

/** The string [id] as this element's content description for accessibility services. */
@Composable
private fun Modifier.contentDescription(@StringRes id: Int): Modifier {
	// Resolved outside the semantics block because stringResource is composable and the semantics
	// lambda is not.
	val description = getString(id)
	return semantics { this.contentDescription = description }
}
