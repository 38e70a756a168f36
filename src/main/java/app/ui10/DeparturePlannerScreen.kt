/*
 * Shows the departure-timer planner. The route composable gets its view model from Koin, collects
 * its state and passes it, with the view model's callbacks, to a stateless content composable.
 * That content shows only an error view while the state carries an error. Otherwise it shows a
 * scaffold with a top bar and a body wired to pull-to-refresh. A separate skeleton of placeholder
 * blocks is provided for the loading layout.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.ui10

import app.theme2.LocalDimensions
import app.ui9.loadingPlaceholder
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.charging.ui2.DepartureTimersViewModel
import app.charging.ui2.ScreenState
import app.charging.ui2.ScreenSection
import org.koin.androidx.compose.koinViewModel

@Composable
@JvmName("DeparturePlannerScreen")
fun DeparturePlannerScreenRoute() {
	val viewModel = koinViewModel<DepartureTimersViewModel>()

	ActiveLifecycleEffect(viewModel)

	// readState is collected without an initial value, so it is a StateFlow, and each new state
	// recomposes the content below.
	val screenState by viewModel.readState.collectAsState()

	DeparturePlannerContent(
		screenState = screenState,
		goBack = viewModel::onGoBack,
		closeError = viewModel::onCloseError,
		refresh = viewModel::onRefresh,
		onSubsectionChanged = viewModel::onSubsectionChanged
	)
}

@Composable
private fun DeparturePlannerContent(
	screenState: ScreenState,
	goBack: () -> Unit = {},
	closeError: () -> Unit = {},
	refresh: () -> Unit = {},
	onSubsectionChanged: (ScreenSection) -> Unit = {}
) {
	// Remembered before the error check so this slot exists in every composition; placed after the
	// early return, the state would leave the composition while an error shows and be created anew
	// afterwards.
	val pullRefreshState = rememberPullRefreshState(
		refreshing = screenState.isRefreshing,
		onRefresh = refresh
	)

	screenState.error?.let {
		ShowError(
			error = it,
			onCloseError = { closeError() }
		)

		// Returns before the scaffold is built, so the error view replaces the whole screen for as
		// long as error is non-null.
		return
	}

	Scaffold(
		topBar = {
			showWaitingTopBar(goBack)
		},
		content = { paddingValues ->
			DeparturePlannerBody(
				screenState = screenState,
				paddingValues = paddingValues,
				pullRefreshState = pullRefreshState,
				onSubsectionChanged = onSubsectionChanged
			)
		}
	)
}

@Composable
fun DeparturePlannerSkeleton() {
	val dimensions = LocalDimensions.current
	val padding = dimensions.padding
	val small = dimensions.small

	// Five full-width placeholder blocks, 32, 110, 64, 110 and 32 dp tall, separated by the
	// theme's tiny, small, extra-large and small gaps.
	Column(
		modifier = Modifier
			.padding(padding)
	) {

		Box(
			modifier = Modifier.loadingPlaceholder(visible = true).fillMaxWidth().height(32.dp)
		)

		Spacer(
			modifier = Modifier.height(dimensions.tiny)
		)

		Box(
			modifier = Modifier.loadingPlaceholder(visible = true).fillMaxWidth().height(110.dp)
		)

		Spacer(
			modifier = Modifier.height(small)
		)

		Box(
			modifier = Modifier.loadingPlaceholder(visible = true).fillMaxWidth().height(64.dp)
		)

		Spacer(
			modifier = Modifier.height(dimensions.extraLarge)
		)

		Box(
			modifier = Modifier.loadingPlaceholder(visible = true).fillMaxWidth().height(110.dp)
		)

		Spacer(
			modifier = Modifier.height(small)
		)

		Box(
			modifier = Modifier.loadingPlaceholder(visible = true).fillMaxWidth().height(32.dp)
		)
	}
}
