package app.poi

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.booking.model.ServiceDetail
import app.booking2.ServiceBookingViewModel
import app.cache2.ValidityTracker as Condition
import place.AnalyticsConsentRepository
import app.settings6.AnalyticsConsentDenied
import app.settings6.AnalyticsConsentGranted
import app.download.DownloadHandler
import app.download.model.DownloadCompleted
import download.OpenDownloadedFileResult
import app.vehicle.flow.VehicleStatusProvider as EventFilter
import app.vehicle.flow.StatusMarker as FilterConfig
import app.ui10.formatAddress
import app.ui10.toErrorState
import app.ui10.toOpeningHoursItem
import app.location.LocationUpdatesManager as LocationSettingsHandler
import permission.ProcessorImpl
import permission.ProcessorBase
import permission.PermissionRequestEvent
import app.permission.mapping.permissionNames
import permission2.ActivityHolder as PermissionHost
import permissions.permissionRequestLauncher
import app.places2.PlaceCategory as PlaceList
import app.places.SortOrder
import app.vehicle12.VehicleControlViewModel as HonkFlashViewModel
import honk.HonkAndFlashMode as HonkFlashMode
import app.flow3.ErrorResult
import app.flow3.LoadResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.account.BadgeListViewModel as ServiceDetailViewModel
import app.account.ServiceDetailsState
import app.account.ChallengesViewModel2 as ServiceListViewModel
import app.snackbar.SnackbarMessage
import app.action5.ActionOutcome as SnackbarResult
import app.resources.StringResource as StringResources
import app.resources.StringResource as AndroidStringResources
import app.userprofile.CollectAction
import account.ContactSuggestion as EmailSignup
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.R
import app.action5.ActionRequest
import app.dispatch5.DashboardViewModel
import app.dispatch5.reloadAccount

/**
 * The kinds of app/poi/DispatchingCollector2.kt that reached callers build (that file is left out of the build: its
 * kinds 9, 13 and 18 map pages, update checks and feeds of packages that exist nowhere, and no reached caller builds
 * them): 0, 4, 7, 8, 10, 12, 14, 15, 20, 21, 22, 26 and 28; any other kind throws IllegalArgumentException.
 *
 * Dispatches collection of a flow to the handler selected by [kind].
 */
class DispatchingCollector2(
    val kind: Int,
    val target: Any?,
    val source: Any?,
) : FlowCollector<Any?> {

    /**
     * Secondary constructor taking source first; it only reorders arguments into the primary
     * (kind, target, source) order.
     */
    constructor(source: Any?, target: FlowCollector<Any?>, kind: Int) : this(kind, target, source)

    /** [handleLoadResult] under the name its resume frame (app.vehicle.ContinuationForBool) calls. */
    suspend fun handleResult(result: LoadResult<*>) = handleLoadResult(result)

    /**
     * Kind 21's and kind 26's handling of a load result (26: a card's removal from the parking account, the
     * payment methods' DeleteCardAction; the card's id is [source]).
     */
    suspend fun handleLoadResult(result: LoadResult<*>) {
        when (kind) {
            21 -> {
                val viewModel = target as ServiceListViewModel
                // Loading sets the spinner, success clears it, and any other LoadResult subtype
                // fails fast with NoWhenBranchMatchedException.
                if (result !is ErrorResult) {
                    if (result is Loading) {
                        viewModel.updateState(viewModel.state.copy(isLoading = true))
                        return
                    }
                    if (result !is SuccessResult<*>) throw NoWhenBranchMatchedException()
                    viewModel.updateState(viewModel.state.copy(isLoading = false))
                    return
                }
                viewModel.updateState(viewModel.state.copy(isLoading = false))
                val stringResources = viewModel.strings
                val message = (stringResources as AndroidStringResources).getString(2131888466)
                val action = (stringResources as AndroidStringResources).getString(2131886803)
                val snackbarResult = viewModel.snackbars.show(SnackbarMessage(4, message, action, null), false)
                // Retry runs only when the user taps the snackbar action; dismissing it leaves the
                // list as is.
                if (snackbarResult == SnackbarResult.PerformAction) {
                    val id = source as String
                    viewModel.viewModelScope.launch { viewModel.retry(id) }
                }
            }
            26 -> {
                val viewModel = target as DashboardViewModel
                when (result) {
                    is SuccessResult<*> -> {
                        // The last card removed is told; the details load again and the question closes
                        if (viewModel.state.paymentCards.none { it.id != source as String }) {
                            val message = viewModel.strings.getString(R.string.payment_card_last_removed)
                            viewModel.viewModelScope.launch { viewModel.session.execute(ActionRequest(6, message, null, null), false) }
                        }
                        viewModel.reloadAccount()
                        viewModel.setState(viewModel.state.copy(paymentCardIdToRemove = null))
                    }
                    is ErrorResult -> viewModel.setState(viewModel.state.copy(error = result.toErrorState(viewModel.strings),
                        isLoading = false, paymentCardIdToRemove = null))
                    else -> viewModel.setState(viewModel.state.copy(isLoading = true, paymentCardIdToRemove = null))
                }
            }
            else -> throw IllegalArgumentException("No DispatchingCollector2 branch for kind $kind")
        }
    }

    /** The form the payment-methods continuation (app.dispatch5 LoadSessionContinuation) resumes. */
    suspend fun process(result: LoadResult<*>) = handleLoadResult(result)

    override suspend fun emit(result: Any?) {
        when (kind) {
            0 -> {
                // Null and non-success results always pass through; a success passes only when its
                // value is an instance of the filter's valueType, otherwise it is dropped.
                val loaded = result as LoadResult<*>?
                if (loaded == null || loaded !is SuccessResult<*> ||
                    (source as PoiBaseViewModel<*>).type.isInstance(loaded.value)
                ) {
                    (target as FlowCollector<Any?>).emit(result)
                }
            }
            4 -> {
                val items = result as Map<Any?, Any?>
                (target as FlowCollector<Any?>).emit(items.getOrDefault(source as PlaceList, SortOrder.Distance))
            }
            7 -> {
                val handler = target as LocationSettingsHandler
                val activity = source as ComponentActivity
                val settingsRequest = LocationSettingsRequest.Builder()
                    .addLocationRequest(LocationSettingsHandler.locationRequest)
                    .build()
                // The check runs asynchronously; the handler gets the activity together with the
                // finished task.
                LocationServices.getSettingsClient(activity)
                    .checkLocationSettings(settingsRequest)
                    .addOnCompleteListener { task -> handler.onLocationSettingsChecked(activity, task) }
            }
            8 -> {
                val loaded = result as LoadResult<*>
                val viewModel = target as ServiceBookingViewModel
                // Results for a query other than the one now in state are stale and dropped.
                // Loading results change nothing.
                if (viewModel.state.searchValue == source as String) {
                    if (loaded is SuccessResult<*>) {
                        viewModel.mapServices(loaded.value as List<ServiceDetail>)
                    } else if (loaded is ErrorResult) {
                        viewModel.updateState(
                            viewModel.state.copy(
                                services = null,
                                error = loaded.toErrorState(viewModel.strings),
                                isLoading = false,
                            )
                        )
                    }
                }
            }
            10 -> {
                val loaded = result as LoadResult<*>
                val viewModel = target as HonkFlashViewModel
                // On success the command has run and both flags are cleared; Loading sets the flash
                // and honk-and-flash flags from the requested mode.
                val newState = if (loaded is SuccessResult<*>) {
                    viewModel.state.copy(honkAndFlash = viewModel.state.honkAndFlash.copy(isActionShowed = false,
                        shouldFinishSuccessfully = false))
                } else if (loaded is ErrorResult) {
                    viewModel.state.copy(error = loaded.toErrorState(viewModel.stringProvider))
                } else {
                    if (loaded != Loading) throw NoWhenBranchMatchedException()
                    val mode = source as HonkFlashMode
                    viewModel.state.copy(
                        honkAndFlash = viewModel.state.honkAndFlash.copy(
                            isActionShowed = mode == HonkFlashMode.Flash,
                            shouldFinishSuccessfully = mode == HonkFlashMode.HonkAndFlash,
                        )
                    )
                }
                viewModel.updateState(newState)
            }
            12 -> {
                val downloadId = (result as DownloadCompleted).value
                val context: Context = source as AppCompatActivity
                val handler = target as DownloadHandler
                val downloadManager: DownloadManager = handler.manager
                var opened = false
                // Any exception from the lookup or from startActivity ends this block with opened
                // still false.
                val outcome = runCatching {
                    val uri: Uri = downloadManager.getUriForDownloadedFile(downloadId)
                    val mimeType: String = downloadManager.getMimeTypeForDownloadedFile(downloadId)
                    val intent = Intent("android.intent.action.VIEW")
                    intent.setDataAndType(uri, mimeType)
                    // 268435457 is FLAG_ACTIVITY_NEW_TASK (0x10000000) plus
                    // FLAG_GRANT_READ_URI_PERMISSION (0x1), so the viewer can start from this
                    // context and read the URI.
                    intent.setFlags(268435457)
                    context.startActivity(intent)
                    opened = true
                }
                // Falls back to the system downloads list when the file cannot be opened directly.
                val handled = if (outcome.exceptionOrNull() != null) {
                    runCatching {
                        context.startActivity(Intent("android.intent.action.VIEW_DOWNLOADS"))
                    }.isSuccess || opened
                } else {
                    opened
                }
                // The result is always published, even when neither activity could be started.
                handler.eventChannels.fourthChannel.emit(OpenDownloadedFileResult(downloadId, handled))
            }
            14 -> {
                val loaded = result as LoadResult<*>
                // Results pass through only while the filter's condition is not met.
                if (!(((source as EventFilter).config as FilterConfig).condition as Condition).isMet()) {
                    (target as FlowCollector<Any?>).emit(loaded)
                }
            }
            15 -> {
                val event = result as ProcessorBase
                val host = target as PermissionHost
                if (event is PermissionRequestEvent) {
                    val permission = event.permission
                    // A permission with no platform names has nothing to ask the system for and is
                    // reported granted at once.
                    if (permissionNames(permission).isEmpty()) {
                        host.onPermissionResult(permission, true)
                    } else {
                        host.permissionRequestLauncher.launch(permissionNames(permission))
                    }
                } else {
                    if (event !is ProcessorImpl) throw NoWhenBranchMatchedException()
                    val permission = event.permission
                    val names = permissionNames(permission)
                    val granted = names.isEmpty() ||
                        names.any { ContextCompat.checkSelfPermission(source as ComponentActivity, it) == 0 }
                    host.onPermissionResult(permission, granted)
                }
            }
            20 -> {
                val loaded = result as LoadResult<*>
                val collector = target as FlowCollector<Any?>
                if (loaded is SuccessResult<*>) {
                    (source as CollectAction).validator.saveUser(loaded.value as EmailSignup, true)
                    collector.emit(SuccessResult(loaded.value))
                } else {
                    collector.emit(loaded)
                }
            }
            21, 26 -> handleLoadResult(result as LoadResult<*>)
            22 -> {
                val detail = result as ServiceDetail?
                val viewModel = target as ServiceDetailViewModel
                if (detail != null) {
                    val address = detail.address?.formatAddress(false)
                    val openingHours = detail.openingHours.map { it.toOpeningHoursItem(source as StringResources) }
                    viewModel.updateState(
                        ServiceDetailsState(
                            detail.name,
                            address,
                            detail.phone,
                            detail.web,
                            detail.email,
                            openingHours,
                        )
                    )
                } else {
                    viewModel.onBack()
                }
            }
            28 -> {
                val consentGiven = result as Boolean
                val preferences = (source as AnalyticsConsentRepository).dataStore
                val collector = target as FlowCollector<Any?>
                // Without a stored timestamp the state is null, whatever the consent flag says.
                val timestamp = preferences.getLong("analytics_consent_timestamp") as Long?
                val consentState = if (timestamp != null) {
                    if (consentGiven) AnalyticsConsentGranted(timestamp) else AnalyticsConsentDenied(timestamp)
                } else {
                    null
                }
                collector.emit(consentState)
            }
            else -> throw IllegalArgumentException("No DispatchingCollector2 branch for kind $kind")
        }
    }
}

/*
 * Kind 14's filter, under the names the kind reads: the vehicle status source's cache validity (its status mapper's
 * validity tracker); the fetched status passes while the cached one is no longer valid.
 */
private val EventFilter.config: FilterConfig get() = mapper

private val FilterConfig.condition: Any get() = validityTracker

private fun Condition.isMet(): Boolean = isValid()

/** The string resource that kind 8 shows the booking's search error with. */
private val ServiceBookingViewModel.strings: StringResources get() = uiErrorMessageProvider
