/*
 * Compose screens for a settings menu and a paged onboarding dialog, exposed as static composables
 * on the companion object. The onboarding path resolves its view model through Koin with the page
 * list and a screen id, collects its state and shows a full-screen dialog only while that state
 * says it is visible. The dialog's pager is kept in step with the view model both ways: page
 * changes are reported out through a callback, and page changes in the state scroll the pager. The
 * home menu follows the same pattern: a lifecycle-bound view model's state and handlers are passed
 * into a stateless content composable. Font retrieval callbacks are left for subclasses.
 */
package app.billing.session

import android.graphics.Typeface
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.main.viewmodel.MainViewModel
import app.main.viewmodel.SettingsViewState
import app.onboarding3.QuadaRiaStep
import app.onboarding3.OnboardingState
import app.onboarding3.OnboardingViewModel
import app.textfield.IconSource
import app.textfield.ResourceIcon
import app.textfield.UrlIcon
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.theme2.horizontalPadding
import app.theme2.AppTheme
import app.ui9.isInPreview
import app.ui9.resourceTag as resourceTestTag
import app.screens2.ListDivider
import app.screens2.MenuRow
import app.screens2.TaggedText
import androidx.compose.ui.window.Dialog as FullScreenDialog
import kotlinx.coroutines.launch
import app.ui10.BindToLifecycle
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.screens2.CollapsingScreen
import androidx.compose.ui.window.DialogProperties

abstract class QuadaRiaScreens {

    companion object {

        @JvmStatic
        @Composable
        fun showLabeledText(title: String?, subtitle: String?, testTag: String?) {
            MenuRow(
                title = title,
                subtitle = subtitle,
                showArrow = false,
                horizontalPadding = LocalDimensions.current.horizontalPadding,
                testTag = testTag,
            )
        }

        /**
         * Each entry is tagged twice, once from its title resource and once with the caller's
         * testTag. The divider is drawn by default and can be turned off, for example for the last
         * entry.
         */
        @JvmStatic
        @Composable
        fun showMenuEntry(
            titleRes: Int,
            onClick: () -> Unit,
            imageUrl: String? = null,
            showDivider: Boolean = true,
            testTag: String?,
        ) {
            val title = stringResource(titleRes)
            // A remote image falls back to the same placeholder resource that is shown without a URL.
            val icon: IconSource = if (imageUrl != null) UrlIcon(imageUrl, 2131231464) else ResourceIcon(2131231464)
            MenuRow(
                title = title,
                modifier = Modifier.resourceTestTag(titleRes),
                icon = icon,
                onClick = onClick,
                horizontalPadding = LocalDimensions.current.horizontalPadding,
                testTag = testTag,
            )
            if (showDivider) {
                ListDivider(modifier = Modifier.padding(horizontal = LocalDimensions.current.horizontalPadding))
            }
        }

        @JvmStatic
        @Composable
        fun showQuadaRiaPreview() {
            // Builds a visible state at the Start step, so the preview shows the same layout as
            // the live dialog.
            showQuadaRiaSheet(OnboardingState(isOnboardingVisible = true, button = QuadaRiaStep.Start))
        }

        @JvmStatic
        @Composable
        fun showQuadaRiaOnboarding(list: List<*>?, onClose: () -> Unit) {
            // Passed with the list to the view model's Koin parameters, so the view model knows
            // which screen and pages it serves.
            val screenId = "quadaRiaDetailOnboarding"
            // Previews cannot resolve the view model, so they render static content instead.
            if (isInPreview()) {
                showQuadaRiaPreview()
                return
            }
            val viewModel = koinViewModel<OnboardingViewModel>(parameters = { parametersOf(list, screenId) })
            val state = viewModel.readState.collectAsState()
            // Once the state hides the onboarding, the dialog leaves composition and is dismissed.
            if (state.value.isOnboardingVisible) {
                // Turning off the platform default width lets the dialog span the full screen
                // width. The system dismiss request and the back handler inside both go to the
                // same onClose.
                FullScreenDialog(
                    onDismissRequest = { onClose() },
                    properties = DialogProperties(usePlatformDefaultWidth = false),
                ) {
                    showQuadaRiaScreen(
                        state.value,
                        list,
                        onClose,
                        viewModel::onStartClick,
                        viewModel::onNextClick,
                        viewModel::onScroll,
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        fun showQuadaRiaScreen(
            state: OnboardingState,
            list: List<*>?,
            onClose: () -> Unit,
            onStartClick: () -> Unit,
            onNextClick: () -> Unit,
            onScroll: (Int) -> Unit,
        ) {
            BackHandler(onBack = onClose)
            val currentPage = state.currentPage
            // The page count is the list size, or 0 when the list is null. The pager starts on the
            // page held by the state.
            val pagerState = rememberPagerState(initialPage = currentPage) { list?.size ?: 0 }
            // Keyed on the pager state, so the collector starts once per pager. snapshotFlow emits
            // the current page at once, so onScroll also fires for the initial page: with
            // currentPage 2, onScroll(2) runs right after the first composition.
            LaunchedEffect(pagerState) {
                snapshotFlow { pagerState.currentPage }.collect { page -> onScroll(page) }
            }
            // Keeps the pager in line with the page held by the state.
            LaunchedEffect(currentPage) {
                // Each new currentPage restarts this effect, which cancels any scroll animation
                // still running and animates to the new page. The pager's page change then comes
                // back out through onScroll.
                pagerState.animateScrollToPage(state.currentPage)
            }
            Scaffold(
                topBar = { OnboardingTopBar(onClose = onClose) },
                bottomBar = { OnboardingBottomBar(state, list, pagerState, onStartClick, onNextClick, onClose) },
            ) { padding ->
                OnboardingPager(state, pagerState, list, padding)
            }
        }

        @JvmStatic
        @Composable
        fun showQuadaRiaSheet(state: OnboardingState) {
            AppTheme {
                // An empty list gives the pager zero pages, and the no-op callbacks keep every
                // button inert.
                showQuadaRiaScreen(state, emptyList<Any>(), {}, {}, {}, {})
            }
        }

        @JvmStatic
        @Composable
        fun showHeaderText(text: String?, testTag: String?) {
            TaggedText(
                text = text,
                style = LocalTypography.current.header,
                modifier = Modifier
                    .padding(horizontal = LocalDimensions.current.horizontalPadding)
                    .padding(top = LocalDimensions.current.itemSpacing),
                testTag = testTag,
            )
        }

        @JvmStatic
        @Composable
        fun showHomeMenu() {
            val viewModel = koinViewModel<MainViewModel>()
            // Binds the view model to the current lifecycle before its state is read.
            viewModel.BindToLifecycle()
            val state = viewModel.readState.collectAsState().value
            showMenuContent(
                state,
                viewModel::onOpenNotifications,
                viewModel::onOpenVehicleServicesBackup,
                viewModel::onOpenLegalDocuments,
                viewModel::onReachOut,
                viewModel::onScrolledUp,
                viewModel::onOpenWakeUp,
            )
        }

        @JvmStatic
        @Composable
        fun showMenuContent(
            settingsState: SettingsViewState,
            onOpenNotifications: () -> Unit = {},
            onOpenVehicleServicesBackup: () -> Unit = {},
            onOpenLegalDocuments: () -> Unit = {},
            onReachOut: () -> Unit = {},
            onScrolledUp: () -> Unit = {},
            onOpenWakeUp: () -> Unit = {},
        ) {
            val listState = rememberLazyListState()
            // Set once from the list position at first composition and never recomputed here. The
            // same MutableState goes to CollapsingScreen and the menu list, which can both read
            // and change it.
            val isAtTop = remember { mutableStateOf(listState.firstVisibleItemIndex == 0) }
            val scope = rememberCoroutineScope()
            // The scroll-up runs once the flag is set, and onScrolledUp fires when the animation
            // ends, cut short (a scroll of the user's) too, so the next request runs again.
            if (settingsState.shouldScrollUp) {
                // Scrolls the list back to the top, then reports it to the caller.
                LaunchedEffect(Unit) {
                    // Launched in the remembered scope, not the effect's own, so the animation is
                    // not cancelled when the flag drops and this effect leaves composition.
                    scope.launch {
                        // The finally block also reports when the animation is cancelled or
                        // throws, so the caller can clear the flag in every case.
                        try { listState.animateScrollToItem(0) } finally { onScrolledUp() }
                    }
                }
            }
            CollapsingScreen(title = stringResource(2131886438), isAtTop = isAtTop) { padding ->
                SettingsMenuList(
                    listState,
                    settingsState,
                    onOpenVehicleServicesBackup,
                    onOpenNotifications,
                    onOpenWakeUp,
                    onReachOut,
                    onOpenLegalDocuments,
                    isAtTop,
                    padding,
                )
            }
        }
    }

    /**
     * Receives an integer reason code when a font cannot be retrieved.
     */
    abstract fun onFontRetrievalFailed(reason: Int)

    /**
     * The flag tells whether the typeface was resolved synchronously.
     */
    abstract fun onFontRetrieved(typeface: Typeface, fontResolvedSynchronously: Boolean)
}
