package app.compose3

import androidx.compose.ui.graphics.Color

/**
 * The status of an operation request that [NavigatorViewModel.operationStatus] builds in a
 * composition: the view model that runs it, the colour it is shown in (the loading indicator's)
 * and its kind.
 */
class OperationRequestStatus(
    val viewModel: NavigatorViewModel,
    val color: Color,
    val kind: Int,
)
