package app.notifications.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.LayoutDirection
import app.emitter.OperationRequest
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.map6.MapState
import app.map6.MapViewModel
import app.notification3.NotificationSetting
import app.places.PlaceStateMapper
import app.places.mapStatusToState
import app.places2.PlaceCategory
import app.placestatus.PlaceState
import app.resources.StringResource
import app.settings8.ViewMode
import app.ui10.toErrorState
import app.util.dpToPx
import app.util.isError
import app.util.isSuccessOrWarning
import audio.PermissionResult
import com.google.android.gms.maps.GoogleMap
import kotlin.coroutines.Continuation
import map.overlay.CameraPosition2
import org.koin.java.KoinJavaComponent

/**
 * Settings update lambda: the work for each case index.
 *
 * The cases that its callers build, copied from the original file (app/notifications/settings/SettingsUpdateLambda.kt,
 * left out of the build: its other cases update a dashboard, a payment profile, a pins view model and a route planner
 * through view models and fields that exist nowhere, and no caller builds them): 0 (SettingsLoadLambda's notification
 * settings rows, on the fields NotificationSettingsState has), 3 (app.ui9 createObservedValue's operation check), 5
 * (the route map's padding, ScreenContentLambda2), 6 (MapViewModel's camera, StartOnboardingCoroutine) and 8 (the place
 * state of flow.FlowFactory); any other case throws IllegalStateException. As a suspend function of two arguments it is
 * the transform that combine takes (Function3 for the Java callers).
 */
class SettingsUpdateLambda(
    private val caseIndex: Int,
    private val owner: Any?,
    private val holder: MutableState<*>? = null,
) : suspend (Any?, Any?) -> Any? {

    /** As flow.FlowFactory (Java) and StartOnboardingCoroutine build it: the owner, an unused continuation slot, the case. */
    constructor(owner: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, caseIndex: Int) :
        this(caseIndex, owner, null)

    /** As ScreenContentLambda2 (Java) builds it: the holder, the owner, an unused continuation slot, the case. */
    constructor(holder: MutableState<*>?, owner: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, caseIndex: Int) :
        this(caseIndex, owner, holder)

    /**
     * Routes a two-argument callback to the case chosen by caseIndex. Each case casts owner, holder
     * and both arguments to its own types, so a mismatch fails with ClassCastException.
     */
    override suspend operator fun invoke(p0: Any?, p1: Any?): Any? {
        return when (caseIndex) {
            0 -> updateNotificationSettings(p0 as UiEvent<*>, p1 as PermissionResult)
            3 -> updatePermissionFromOperation(p0 as UiEvent<*>, p1 as OperationRequest?)
            5 -> updateMapPadding(p1 as GoogleMap)
            6 -> updateMapState(p0 as List<*>?, p1 as CameraPosition2)
            8 -> updateFlowState(p0 as PlaceState, p1 as PlaceCategory?)
            else -> throw IllegalStateException("SettingsUpdateLambda case $caseIndex is built by no caller")
        }
    }

    /**
     * The notification settings' rows from the settings result, each on only while its push
     * notification is on and the notification permission is granted; the strings come from the
     * app's string resource (Koin's single, as the view model holds none).
     */
    private fun updateNotificationSettings(event: UiEvent<*>, permissionResult: PermissionResult) {
        val enabled = permissionResult.granted
        val viewModel = owner as NotificationSettingsViewModel
        val stringResource = KoinJavaComponent.get<StringResource>(StringResource::class.java)
        val newState = when (event) {
            is Loading -> viewModel.state.copy(isLoading = true)

            is SuccessResult<*> -> {
                val current = viewModel.state
                // Each setting maps to one category row in the same order; an empty settings list
                // yields an empty settings list in the state.
                val destination = (event.value as Iterable<NotificationSetting>).map { setting ->
                    val title = stringResource.getString(labelResId(setting))
                    // Subtitle string per setting id, by enum ordinal
                    val subTitle = stringResource.getText(
                        when (setting.settingId.ordinal) {
                            0 -> 2131888541
                            1 -> 2131888539
                            2 -> 2131888545
                            3 -> 2131888547
                            4 -> 2131888531
                            5 -> 2131888537
                            6 -> 2131888535
                            7 -> 2131888533
                            8 -> 2131888543
                            9 -> 2131888559
                            10 -> 2131888557
                            11 -> 2131888555
                            12 -> 2131888529
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                    // Icon per setting id, by enum ordinal
                    val icon = when (setting.settingId.ordinal) {
                        0 -> 2131231924
                        1, 7 -> 2131231370
                        2, 5, 6 -> 2131231576
                        3 -> 2131231428
                        4 -> 2131231652
                        8 -> 2131231340
                        9 -> 2131231732
                        10 -> 2131231772
                        11 -> 2131231764
                        12 -> 2131231678
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A row shows as enabled only when the setting's notification is on (the
                    // toggle flips its push notification) and the permission result is enabled,
                    // so a denied permission turns every row off.
                    NotificationSettingCategory(
                        settingId = setting.settingId,
                        title = title,
                        subTitle = subTitle.toString(),
                        icon = icon,
                        enabled = setting.pushNotification && enabled,
                        eventLabel = stringResource.getResourceEntryName(labelResId(setting)),
                    )
                }
                // Success clears any earlier error; the error branch below keeps the current
                // settings and only adds the error.
                current.copy(
                    isLoading = false,
                    error = null,
                    notificationCategories = destination,
                )
            }

            is ErrorResult -> viewModel.state.copy(
                isLoading = false,
                error = event.toErrorState(stringResource),
            )
        }
        // Called for every combined emission, so a later permission change rebuilds the rows from
        // the settings result it is paired with.
        viewModel.setState(newState)
    }

    /** The setting's label string, by the setting id's ordinal. */
    private fun labelResId(setting: NotificationSetting): Int = when (setting.settingId.ordinal) {
        0 -> 2131888542
        1 -> 2131888540
        2 -> 2131888546
        3 -> 2131888548
        4 -> 2131888532
        5 -> 2131888538
        6 -> 2131888536
        7 -> 2131888534
        8 -> 2131888544
        9 -> 2131888560
        10 -> 2131888558
        11 -> 2131888556
        12 -> 2131888530
        else -> throw NoWhenBranchMatchedException()
    }

    private fun updatePermissionFromOperation(
        event: UiEvent<*>,
        // None before the first operation (the operations' flow starts with null)
        operationRequest: OperationRequest?
    ): Any? {
        // The confirm callback runs on success or warning before the event is returned, whatever
        // the event is.
        if (isSuccessOrWarning(operationRequest)) {
            val onConfirm = owner as () -> Unit
            onConfirm()
        }
        // A successful event paired with an errored operation is replaced by a success that
        // carries the PlayProtection view mode.
        if (event is SuccessResult<*> && isError(operationRequest)) {
            return SuccessResult(ViewMode.PlayProtection)
        }
        return event
    }

    /**
     * The left and right insets depend on layout direction, so an RTL layout swaps start and end
     * padding.
     */
    private fun updateMapPadding(map: GoogleMap) {
        val padding = (holder as MutableState<*>).value as PaddingValues
        val layoutDirection = owner as LayoutDirection
        map.setPadding(
            dpToPx(padding.calculateLeftPadding(layoutDirection)),
            dpToPx(padding.calculateTopPadding()),
            dpToPx(padding.calculateRightPadding(layoutDirection)),
            dpToPx(padding.calculateBottomPadding())
        )
    }

    private fun updateMapState(selectedPlaces: List<*>?, cameraPosition: CameraPosition2) {
        val viewModel = owner as MapViewModel
        val currentState = viewModel.state as MapState
        // A null selection counts as zero selected places.
        val listSize = if (selectedPlaces != null) selectedPlaces.size else 0
        viewModel.setState(
            MapState(currentState.isVisible, cameraPosition.zoom, cameraPosition.radius, listSize)
        )
    }

    private fun updateFlowState(state: PlaceState, place: PlaceCategory?): Any? {
        val mapper = owner as PlaceStateMapper
        return when (state) {
            // While idle or loading, a known category replaces the state with its mapped state.
            // Other states pass through unchanged.
            PlaceState.Idle -> place?.let { mapper.mapStatusToState(it) } ?: PlaceState.Idle
            PlaceState.Loading -> place?.let { mapper.mapStatusToState(it) } ?: PlaceState.Loading
            else -> state
        }
    }
}
