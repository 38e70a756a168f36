/*
 * Renders one of many small Compose screen pieces, chosen by an integer and fed two untyped
 * values, so a single callable object can stand in for many different composable lambdas. Each
 * instance stores a kind, a target and an extra; invoke casts target and extra to whatever that
 * kind expects and calls the matching top bar, card, sheet, chip, map or animated block. Several
 * kinds only wrap a nested sheet-content or navigation-icon lambda, passing their callback through
 * unchanged. The values given at construction must match the kind, because a wrong or null value
 * makes the casts throw.
 */
package app.koin2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.ScreenLambda
import app.charging4.QuadaRia2
import app.charging4.ChargingScreenState
import app.charging4.ChargingState
import app.charging4.ChargingState2
import app.charging4.ProviderState
import app.components.AppTopBar
import app.components.NavigationIconLambda
import app.components.SelectableChip
import app.confirmation.ConfirmationContentLambda
import confirmation.ConfirmationState
import app.contact.ActionState
import app.contact.DateTimeState
import app.contact.HeaderSpec
import app.dashboard.PageViewState
import app.dashboard.ViewState
import app.datetime.DateTimeSheetLambda
import app.diagnosis.DiagnosisState
import app.dispatch3.CoroutineConfig
import app.drive.DriveDetails
import app.drive.DriveEvents
import app.drive.DriveRoute
import app.drive.DriveScore
import app.drive.DriveStatistics
import app.drive.DriveSummary
import app.drive.events.DriveEventsCard
import app.drive.route.DriveRouteCard
import app.events2.QuavoMexFilterItem
import app.events2.QuavoMexUiState
import app.fuelstation.FuelStationState
import app.quavomex.WelviViaEmpty
import app.screens2.WelviViaList
import app.quavomex.FilterClickLambda
import app.motion.SlideOffsetLambda
import app.payment.viewmodel.ServiceState
import app.biometric.PromptState
import app.providers.ProviderSheetLambda
import app.repository.PointRepository
import parking.SessionState
import app.sessiondetail.SessionDetailState
import app.quaralix.SheetContentLambda
import app.state5.BaseViewModel
import app.state5.StateHost
import app.vehicle.delivery.ActivationStatus
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.ui.components.AppText
import app.theme2.AppTheme
import app.ui.DiagnosisCard
import app.ui.DriveDetailsCard
import app.ui.DriveStatisticsCard
import app.ui.DriveSummaryCard
import app.ui.theme2.ColorRole
import app.ui.theme2.LocalColorRoles
import app.uikit.DriveScoreCard
import app.enrollment.ResultAction
import app.widget.StatusWidgetContent
import app.widget.StatusWidgetHost
import app.widgets.ChargingSummaryContent
import app.widgets.DateText
import app.widgets.PoiPickerMap
import app.widgets.RemoteImage
import app.widgets.SheetContainer
import app.widgets.invisibleIf
import app.widgetstate.StatusWidgetState
import app.widgetstate.StatusWidgetViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.maps.android.compose.LocalCameraPositionState
import com.google.maps.android.compose.MapClickListenerUpdater
import com.google.maps.android.compose.MapUpdater
import com.google.maps.android.compose.MapUpdaterState
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

class HomeComposeLambda : Function2<Composer, Int, Unit> {

    /**
     * Selects the branch of invoke that runs; values 0 to 28 have their own branches and any other
     * value falls through to the POI picker map.
     */
    @JvmField
    val kind: Int

    /**
     * Usually the state or modifier the chosen branch reads; its runtime type must match what that
     * kind casts it to.
     */
    @JvmField
    val target: Any?

    @JvmField
    val extra: Any?

    constructor(screenIndex: Int, listener: Any?, param: Any?) {
        // The general form, in which the caller supplies both untyped values directly in target
        // and extra.
        this.kind = screenIndex
        this.target = listener
        this.extra = param
    }

    /**
     * Stores the callback in extra and the StateHost in target, so the kind's branch must cast
     * extra to a function and target to the type it expects.
     */
    constructor(callback: (() -> Unit)?, listener: StateHost?, screenIndex: Int) {
        this.kind = screenIndex
        this.target = listener
        this.extra = callback
    }

    /**
     * Ignores changed except in kind 18, which forwards a fixed 0 to the wrapped composable; each
     * call recomposes only the single branch chosen by kind.
     */
    @Composable
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Casts happen inside each branch, so a mismatch between kind and the stored values fails
        // only when that branch first composes.
        when (kind) {
            // Kinds 0 and 1 differ only in the state type that supplies the title; both use the
            // same navigation-icon wrapper around the back callback.
            0 -> AppTopBar(
                title = (target as ViewState).title,
                navigationIcon = NavigationIconLambda(false, extra as () -> Unit, 3)
            )

            1 -> AppTopBar(
                title = (target as PageViewState).title,
                navigationIcon = NavigationIconLambda(false, extra as () -> Unit, 3)
            )

            // Unpacks the three parts of the charging screen state and hands them with the
            // selection callback to the summary content.
            2 -> {
                val state = target as ChargingScreenState
                ChargingSummaryContent(
                    state.summary,
                    state.selection,
                    state.options,
                    extra as (Any?) -> Unit
                )
            }

            // Kinds 3, 4, 5, 21, 22 and 23 show nothing of their own; they wrap a nested content
            // lambda in SheetContainer and pass it the state and dismiss callback.
            3 -> SheetContainer(
                content = ProviderSheetLambda(target as ProviderState, extra as () -> Unit, 0)
            )

            4 -> SheetContainer(
                content = SheetContentLambda(11, target as ChargingState, extra as () -> Unit)
            )

            5 -> SheetContainer(
                content = SheetContentLambda(13, target as ChargingState2, extra as () -> Unit)
            )

            // Here extra is a test-tag prefix, not a callback: with a prefix of "profile" the tags
            // become "profile_name", "profile_charging_limit" and "profile_saving".
            6 -> {
                val profile = target as QuadaRia2
                val message = extra as String

                Column(
                    modifier = Modifier.padding(AppTheme.dimensions.screenPadding),
                    content = {
                        AppText(
                            text = profile.name,
                            modifier = Modifier.testTag(message + "_name"),
                            style = AppTheme.typography.title
                        )
                        Spacer(Modifier.height(AppTheme.dimensions.sectionSpacing))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            content = {
                                Row(
                                    modifier = Modifier.weight(1f),
                                    content = {
                                        val chargingLimit = profile.chargingLimit
                                        if (chargingLimit != null) {
                                            // The icon, spacer and limit text appear only
                                            // together, and only when the profile has a charging
                                            // limit; with a null limit the weighted row stays
                                            // empty but still takes up its width.
                                            Icon(
                                                painter = painterResource(2131231370),
                                                contentDescription = null,
                                                tint = AppTheme.colors.secondaryText
                                            )
                                            Spacer(Modifier.width(AppTheme.dimensions.iconSpacing))
                                            AppText(
                                                text = chargingLimit,
                                                modifier = Modifier.testTag(message + "_charging_limit"),
                                                style = AppTheme.typography.caption,
                                                color = AppTheme.colors.secondaryText
                                            )
                                        }
                                    }
                                )

                                if (profile.saving) {
                                    // Drawn after the weighted row, so the saving label sits at
                                    // the end of the line and the weighted row fills whatever
                                    // width is left.
                                    AppText(
                                        text = stringResource(2131889083),
                                        modifier = Modifier.testTag(message + "_saving"),
                                        style = AppTheme.typography.caption,
                                        color = AppTheme.colors.secondaryText
                                    )
                                }
                            }
                        )
                    }
                )
            }

            // Kind 7 shows the station sheet only while the station is active; any other status
            // composes nothing.
            7 -> {
                val station = target as FuelStationState
                if (station.status == ActivationStatus.Active) {
                    SheetContainer(
                        content = SheetContentLambda(17, extra as () -> Unit, station)
                    )
                }
            }

            // Kind 8 shows the sheet only while the service state is visible.
            8 -> {
                if ((target as ServiceState).visible) {
                    SheetContainer(
                        content = ScreenLambda(24, extra as () -> Unit)
                    )
                }
            }

            // Installs the map updaters for the given state, then provides its camera position
            // state through a composition local so the content in extra can read it.
            9 -> {
                val mapUpdaterState = target as MapUpdaterState
                MapUpdater(mapUpdaterState)
                MapClickListenerUpdater()
                CompositionLocalProvider(
                    LocalCameraPositionState provides mapUpdaterState.cameraPositionState,
                    content = extra as @Composable () -> Unit
                )
            }

            10 -> {
                // Extra is the chip's click handler, taking the item that was tapped.
                val value = target as QuavoMexFilterItem
                val onClick = extra as (QuavoMexFilterItem) -> Unit
                // The test tag takes the item's id, so an id of 3 gives
                // "home_charging_history_filter_chip_3"; the click wrapper is remembered with
                // onClick and value as keys, so it is rebuilt only when one of them changes.
                SelectableChip(
                    text = value.label,
                    modifier = Modifier
                        .testTag("home_charging_history_filter_chip_" + value.id)
                        .clickable(onClick = remember(onClick, value) { FilterClickLambda(onClick, value, 1) }),
                    selected = value.selected
                )
            }

            // Chooses between the list, which receives the callback in extra, and the empty
            // placeholder, based on whether the UI state reports any items.
            11 -> {
                val init = target as QuavoMexUiState
                if (init.hasItems) {
                    WelviViaList(extra as (Any?) -> Unit)
                } else {
                    WelviViaEmpty()
                }
            }

            // Scopes the view model to the StatusWidgetHost held in target rather than to the
            // surrounding owner, so hosts that share a host share one view model.
            12 -> {
                val viewModel: BaseViewModel = koinViewModel<StatusWidgetViewModel>(
                    viewModelStoreOwner = target as StatusWidgetHost
                )
                // Collects the view model's state flow in the configured UI context and casts the
                // current value; a value that is not a StatusWidgetState makes the cast throw.
                val state = viewModel.state.collectAsState(CoroutineConfig.uiContext).value as StatusWidgetState
                val repository = koinInject<PointRepository>()
                (extra as StatusWidgetContent).Content(state, repository)
            }

            // Kinds 13 to 17, 19 and 20 use the same layout of values: target is the Modifier and
            // extra is the data the card renders.
            13 -> DriveSummaryCard(target as Modifier, extra as DriveSummary)
            14 -> DriveDetailsCard(target as Modifier, extra as DriveDetails)
            15 -> DriveStatisticsCard(target as Modifier, extra as DriveStatistics)
            16 -> DiagnosisCard(target as Modifier, extra as DiagnosisState)
            17 -> DriveScoreCard(target as Modifier, extra as DriveScore)

            // Wraps other content: it first sets the system bar color and then composes the
            // Function2 held in extra.
            18 -> {
                val systemUiController = rememberSystemUiController()
                // Maps the role to a color from the current palette; because this when is used as
                // a value, these two roles must cover every ColorRole.
                val color = when (target as ColorRole) {
                    ColorRole.Primary -> LocalColorRoles.current.palette.primary
                    ColorRole.Secondary -> LocalColorRoles.current.palette.secondary
                }
                // Runs on every recomposition of this branch, so the bar color follows a change of
                // role or palette.
                systemUiController.setSystemBarsColor(color)
                (extra as Function2<Composer, Int, Unit>).invoke(composer, 0)
            }

            19 -> DriveEventsCard(target as Modifier, extra as DriveEvents)
            20 -> DriveRouteCard(target as Modifier, extra as DriveRoute)

            21 -> SheetContainer(
                content = SheetContentLambda(22, extra as () -> Unit, target as SessionState)
            )

            22 -> SheetContainer(
                content = SheetContentLambda(23, target as ActionState, extra as () -> Unit)
            )

            23 -> SheetContainer(
                content = DateTimeSheetLambda(extra as () -> Unit, target as DateTimeState, 0)
            )

            // Extra supplies the title and image, and target supplies the row's modifier, which
            // gets the theme padding added on top.
            24 -> {
                val header = extra as HeaderSpec
                Row(
                    modifier = (target as Modifier).padding(LocalDimensions.current.padding),
                    content = {
                        AppText(
                            text = header.title,
                            modifier = Modifier.weight(1f),
                            style = LocalTypography.current.body
                        )
                        RemoteImage(
                            image = header.image,
                            modifier = Modifier.weight(1f),
                            placeholder = painterResource(2131232079)
                        )
                    }
                )
            }

            // Target is the state that receives the chosen result and extra is the failure
            // callback.
            25 -> {
                val session = target as MutableState<Any?>
                val onFailure = extra as () -> Unit

                // Keyed on session, so a different MutableState gets a new writer while the same
                // one keeps its lambda across recompositions.
                val onClick = remember(session) {
                    { value: Any? -> session.value = value }
                }
                // An empty dismiss handler, remembered once so ResultAction gets the same instance
                // on each recomposition.
                val onDismiss = remember { { } }

                // The failure callback is given in both the second and the third position, so both
                // of those outcomes lead to the same action.
                ResultAction(onClick, onFailure, onFailure, onDismiss)
            }

            // Builds a full-width header with a background, a top bar whose back button calls
            // extra, and a date row.
            26 -> {
                val onBack = extra as () -> Unit
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(LocalSemanticColors.current.background, RectangleShape),
                    content = {
                        AppTopBar(
                            title = stringResource(2131888974),
                            navigationIcon = NavigationIconLambda(false, onBack, 3)
                        )
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = LocalDimensions.current.horizontalPadding)
                                .defaultMinSize(minHeight = 16.dp),
                            content = {
                                val date = (target as SessionDetailState).dateTime
                                if (date != null) {
                                    // The date text appears only when the session detail has a
                                    // date; the row's 16 dp minimum height keeps the header the
                                    // same height when it is absent.
                                    DateText(date)
                                }
                            }
                        )
                    }
                )
            }

            // Kind 27 shows the prompt sheet only while the prompt state is visible.
            27 -> {
                val prompt = target as PromptState
                if (prompt.visible) {
                    SheetContainer(
                        content = SheetContentLambda(27, prompt, extra as () -> Unit)
                    )
                }
            }

            // Visibility is driven by the MutableTransitionState in target, so its target state
            // starts the enter or exit animation; both offset functions are remembered so
            // recompositions do not recreate them.
            28 -> AnimatedVisibility(
                visibleState = target as MutableTransitionState<Boolean>,
                enter = slideInVertically(initialOffsetY = remember { SlideOffsetLambda(18) }) + fadeIn(),
                exit = slideOutVertically(targetOffsetY = remember { SlideOffsetLambda(18) }) + fadeOut(),
                content = ConfirmationContentLambda(extra as ConfirmationState, 22)
            )

            else -> PoiPickerMap(
                modifier = Modifier
                    .padding(bottom = (target as State<Dp>).value)
                    .invisibleIf(!(extra as MutableTransitionState<Boolean>).targetState),
                tag = "poi_picker_map"
            )
        }
    }
}
