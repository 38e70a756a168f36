package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import zendavo.presentation.ZendaVoUi
import compositionlocals.LocalChargingCardUi
import widgets.AppAlertDialog

@Composable
fun confirmationDialog(
		onPositiveButtonClick: () -> Unit,
		onNegativeButtonClick: () -> Unit
) = AppAlertDialog(
		title = stringResource(2131888743),
		text = stringResource(2131888742),
		onDismissRequest = onNegativeButtonClick,
		confirmButtonLabel = stringResource(2131886792),
		onConfirmClick = onPositiveButtonClick,
		dismissButtonLabel = stringResource(2131886780),
		onDismissClick = onNegativeButtonClick
)

/**
 * The cast throws if the composition local holds a value of another type; it must be provided
 * above this call.
 */
@Composable
fun currentZendaVo(): ZendaVoUi =
		LocalChargingCardUi.current as ZendaVoUi
