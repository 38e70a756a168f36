/*
 * Provides a yes/no confirmation dialog built on DefaultAlertDialog and a composable accessor that
 * reads the current feature UI as ZendaVoUi.
 */
package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import zendavo.presentation.ZendaVoUi
import app.compose3.LocalFeatureUi
import app.screens2.DefaultAlertDialog
import app.R

/**
 * Tapping outside and pressing the dismiss button both call onNegativeButtonClick, so callers
 * handle one cancel path.
 */
@Composable
fun confirmationDialog(
		onPositiveButtonClick: () -> Unit,
		onNegativeButtonClick: () -> Unit
) = DefaultAlertDialog(
		title = stringResource(2131888743),
		text = stringResource(2131888742),
		onDismissRequest = onNegativeButtonClick,
		confirmButtonText = stringResource(R.string.button_yes),
		onConfirm = onPositiveButtonClick,
		dismissButtonText = stringResource(2131886780),
		onDismiss = onNegativeButtonClick
)

/**
 * The cast throws if the value provided through LocalFeatureUi is not a ZendaVoUi, so call this
 * only under a provider that supplies one.
 */
@Composable
fun currentZendaVo(): ZendaVoUi =
		LocalFeatureUi.current as ZendaVoUi
