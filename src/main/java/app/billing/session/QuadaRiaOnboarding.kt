package app.billing.session

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.ScreenContentLambda
import app.main.viewmodel.SettingsViewState
import app.onboarding3.OnboardingState
import app.onboarding3.QuadaRiaStep
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton
import app.textfield.PageIndicator
import app.theme2.LocalDimensions
import app.theme2.horizontalPadding
import app.R

// The QuadaRia onboarding screen's bars and pager, and the settings menu's list (QuadaRiaScreens).

/** The onboarding's top bar: a close button at its end. */
@Composable
fun OnboardingTopBar(onClose: () -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = null) }
    }
}

/**
 * The onboarding's bottom bar: the page dots while the pager is shown, and the step's button
 * (start, next page, or finish, which closes the onboarding).
 */
@Composable
fun OnboardingBottomBar(
    state: OnboardingState,
    list: List<*>?,
    pagerState: PagerState,
    onStartClick: () -> Unit,
    onNextClick: () -> Unit,
    onClose: () -> Unit,
) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = LocalDimensions.current.horizontalPadding, vertical = LocalDimensions.current.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (state.isPagerVisible) {
            // The last page follows the finish step, so it gets no dot.
            PageIndicator((list?.size ?: 0) - 1, pagerState.currentPage)
        }
        when (state.button) {
            QuadaRiaStep.Start -> PrimaryButton(stringResource(R.string.button_renew), onStartClick, Modifier.fillMaxWidth())
            QuadaRiaStep.Next -> SecondaryButton(stringResource(R.string.button_later_secondary), onNextClick, Modifier.fillMaxWidth())
            QuadaRiaStep.Finish -> PrimaryButton(stringResource(R.string.button_activate_service), onClose, Modifier.fillMaxWidth())
        }
    }
}

/** The onboarding's pages: each element of [list] is a page's composable; swiping only once the pager is shown. */
@Suppress("UNCHECKED_CAST")
@Composable
fun OnboardingPager(state: OnboardingState, pagerState: PagerState, list: List<*>?, padding: PaddingValues) {
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize().padding(padding),
        userScrollEnabled = state.isPagerVisible,
    ) { page ->
        (list?.getOrNull(page) as? @Composable () -> Unit)?.invoke()
    }
}

/** The settings menu's rows ([ScreenContentLambda]'s settings list) under the collapsing header. */
@Composable
fun SettingsMenuList(
    listState: LazyListState,
    settingsState: SettingsViewState,
    onOpenVehicleServicesBackup: () -> Unit,
    onOpenNotifications: () -> Unit,
    onOpenWakeUp: () -> Unit,
    onReachOut: () -> Unit,
    onOpenLegalDocuments: () -> Unit,
    isAtTop: MutableState<Boolean>,
    padding: PaddingValues,
) {
    LazyColumn(state = listState, contentPadding = padding) {
        ScreenContentLambda(settingsState, onOpenVehicleServicesBackup, onOpenNotifications, onOpenWakeUp, onReachOut, onOpenLegalDocuments, isAtTop)
            .invoke(this)
    }
}
