/*
 * Routes each value collected from a flow to one of many small handlers, picked by the integer
 * kind fixed at construction. The target and source fields are untyped, and each branch casts them
 * to the collaborator it expects, so pairing a kind with the wrong objects fails with a
 * ClassCastException only when a value arrives. Most branches either transform the value and pass
 * it to a downstream FlowCollector held in target, or write a new state into a view model held in
 * target, with source supplying context such as an id, an activity, a filter or a transform. Kinds
 * 21 and 26 share handleLoadResult, kind 6 delegates to onSubscriptionCount, and any kind without
 * a branch makes emit throw IllegalArgumentException.
 */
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
import app.charging4.ChargeSettingsSection
import app.charging4.ChargingViewModel as ChargeSettingsViewModel
import app.condition.Condition
import place.AnalyticsConsentRepository
import app.settings6.AnalyticsConsentDenied
import app.settings6.AnalyticsConsentGranted
import app.content.ListBody
import app.content.ListContent
import app.content.Placeholders
import app.download.DownloadHandler
import app.download.model.DownloadCompleted
import download.OpenDownloadedFileResult
import app.error.ErrorState
import app.feed.FeedLoader
import app.feed.data.FeedRepositoryImpl
import app.feed.model.Feed
import app.filter.EventFilter
import app.filter.config.FilterConfig
import app.ui10.formatAddress
import app.ui10.toErrorState
import app.ui10.toOpeningHoursItem
import app.list.ItemList
import app.list.LoadingFooter
import app.location.LocationUpdatesManager as LocationSettingsHandler
import app.paging.AppendingPage
import app.paging.CompletePage
import app.paging.FailedPage
import app.paging.PageState
import app.paging.RefreshingPage
import app.dispatch5.DashboardViewModel as PaymentMethodsViewModel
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
import app.flow3.SettledResult as KResult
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
import app.update.UpdateCheckResponse
import app.update.UpdateRequirement
import app.update.model.UpdateInfo
import app.update.model.UpdateStatus
import app.userprofile.CollectAction
import app.userprofile.model.EmailSignup
import app.vehicle.VehicleRendererResult
import device.config.DeviceConfiguration as DefaultVehicleID
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch

/**
 * Dispatches collection of a flow to the handler selected by [kind].
 */
class DispatchingCollector2(
    val kind: Int,
    val target: Any?,
    val source: Any?,
) : FlowCollector<Any?> {

    /**
     * Lets callers pass arguments in source, target, kind order with a typed downstream collector;
     * it only reorders them into the primary constructor.
     */
    constructor(source: Any?, target: FlowCollector<Any?>, kind: Int) : this(kind, target, source)

    /** Emits [SharingCommand.START] once, as soon as the first subscriber appears. */
    suspend fun onSubscriptionCount(count: Int) {
        // Counts of zero or below do nothing, and the flag is never reset here, so a count
        // sequence of 0, 1, 2, 0, 1 emits START once, on the first 1.
        if (count > 0) {
            // The caller owns this BooleanRef and must pass the same instance to every call,
            // because it is the only record that START has already been sent.
            val started = source as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (target as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    /**
     * Shared by kinds 21 and 26; kind 26 falls into the payment-methods
     * branch.
     */
    suspend fun handleLoadResult(result: LoadResult<*>) {
        // Kind 21 drives the service list view model; every other kind that reaches this method,
        // including 26, takes the else branch and treats target as the payment methods view model.
        when (kind) {
            21 -> {
                val viewModel = target as ServiceListViewModel
                // For non-error results, Loading sets isLoading and a success clears it; any other
                // result type throws NoWhenBranchMatchedException.
                if (result !is ErrorResult) {
                    if (result is Loading) {
                        viewModel.updateState(viewModel.state.copy(isLoading = true))
                        return
                    }
                    if (result !is SuccessResult<*>) throw NoWhenBranchMatchedException()
                    viewModel.updateState(viewModel.state.copy(isLoading = false))
                    return
                }
                // On error the loading flag is cleared first, then a snackbar is built from two
                // string resources, the message and the action label, and show suspends until it
                // returns an outcome.
                viewModel.updateState(viewModel.state.copy(isLoading = false))
                val stringResources = viewModel.strings
                val message = (stringResources as AndroidStringResources).getString(2131888466)
                val action = (stringResources as AndroidStringResources).getString(2131886803)
                val snackbarResult = viewModel.snackbars.show(SnackbarMessage(4, message, action, null), false)
                // A retry happens only when the user taps the snackbar action; it reuses the id
                // carried in source and is launched in the view model's own scope rather than run
                // inside this emit.
                if (snackbarResult == SnackbarResult.PerformAction) {
                    val id = source as String
                    viewModel.viewModelScope.launch { viewModel.retry(id) }
                }
            }
            else -> {
                val viewModel = target as PaymentMethodsViewModel
                if (result !is SuccessResult<*>) {
                    // Loading also clears paymentCardIdToRemove, so a pending removal marker never
                    // survives into a new load.
                    if (result == Loading) {
                        viewModel.updateState(viewModel.state.copy(isLoading = true, paymentCardIdToRemove = null))
                        return
                    }
                    // An error result is converted to the screen's error state with the view
                    // model's strings, and both loading and the pending removal id are reset.
                    if (result !is ErrorResult) throw NoWhenBranchMatchedException()
                    viewModel.updateState(
                        viewModel.state.copy(
                            error = result.toErrorState(viewModel.strings),
                            isLoading = false,
                            paymentCardIdToRemove = null,
                        )
                    )
                    return
                }
                // On success source is the id of the card just removed, filtered out of the cards
                // still in state; with cards A and B and source A the remainder is [B] and no
                // snackbar appears, while with only A the remainder is empty and the snackbar is
                // shown.
                val remainingCards = viewModel.state.paymentCards.filter { it.id != source as String }
                if (remainingCards.isEmpty()) {
                    val message = (viewModel.strings as AndroidStringResources).getString(2131888741)
                    viewModel.session.show(SnackbarMessage(6, message, null, null), false)
                }
                // Billing is reloaded to refresh the card list, and only then is the pending
                // removal id cleared.
                viewModel.loadBilling()
                viewModel.updateState(viewModel.state.copy(paymentCardIdToRemove = null))
            }
        }
    }

    override suspend fun emit(result: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 forwards nulls, loading and error results unchanged, and forwards a
                // success only if its value is an instance of the view model's type; successes
                // holding any other type are dropped.
                val loaded = result as LoadResult<*>?
                if (loaded == null || loaded !is SuccessResult<*> ||
                    (source as PoiBaseViewModel<*>).type.isInstance(loaded.value)
                ) {
                    (target as FlowCollector<Any?>).emit(result)
                }
            }
            4 -> {
                // Kind 4 looks up the sort order for the place category in source and falls back
                // to Distance when the map has no entry for it.
                val items = result as Map<Any?, Any?>
                (target as FlowCollector<Any?>).emit(items.getOrDefault(source as PlaceList, SortOrder.Distance))
            }
            5 -> {
                // Kind 5 forwards the value, and any exception thrown downstream is stored in the
                // shared ObjectRef before being rethrown.
                try {
                    (target as FlowCollector<Any?>).emit(result)
                } catch (x: Throwable) {
                    // Remembers that the failure came from downstream before rethrowing it.
                    (source as Ref.ObjectRef<Throwable?>).element = x
                    throw x
                }
            }
            // Kind 6 treats each emitted value as a subscriber count.
            6 -> onSubscriptionCount((result as Number).toInt())
            // Kind 7 ignores the emitted value and uses it only as a trigger to check the device
            // location settings against the handler's shared location request.
            7 -> {
                val handler = target as LocationSettingsHandler
                val activity = source as ComponentActivity
                val settingsRequest = LocationSettingsRequest.Builder()
                    .addLocationRequest(LocationSettingsHandler.locationRequest)
                    .build()
                // The check completes asynchronously, so emit returns before
                // handler.onLocationSettingsChecked receives the task result.
                LocationServices.getSettingsClient(activity)
                    .checkLocationSettings(settingsRequest)
                    .addOnCompleteListener { task -> handler.onLocationSettingsChecked(activity, task) }
            }
            8 -> {
                val loaded = result as LoadResult<*>
                val viewModel = target as ServiceBookingViewModel
                // Kind 8 drops responses whose search term in source no longer matches the current
                // search value, so a slow reply to an older query cannot overwrite newer results;
                // Loading results are ignored as well.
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
            9 -> {
                // Kind 9 turns a page state into list content; for example, an empty CompletePage
                // shows the empty placeholder, a FailedPage shows an error body, and an
                // AppendingPage with three items becomes a list of four entries ending in the
                // loading footer.
                val pageState = result as PageState
                val content = when (pageState) {
                    is CompletePage -> {
                        val items = pageState.items
                        if (items.isEmpty()) ListContent(Placeholders.empty) else ListContent(ItemList(items))
                    }
                    is FailedPage -> ListContent(ListBody.error(pageState.error))
                    is RefreshingPage -> ListContent(ItemList(pageState.items))
                    is AppendingPage -> {
                        val items = pageState.items
                        if (items.isEmpty()) {
                            // An append with no items yet shows a full loading placeholder instead
                            // of an empty list with a footer.
                            ListContent(Placeholders.loading)
                        } else {
                            // Appends a loading footer while the next page is fetched.
                            ListContent(ItemList(buildList {
                                addAll(items)
                                add(LoadingFooter)
                            }))
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                (target as FlowCollector<Any?>).emit(content)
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
                    // An error result leaves the honk-and-flash flags as they were and only sets
                    // the error state.
                    viewModel.state.copy(error = loaded.toErrorState(viewModel.stringProvider))
                } else {
                    // Any result other than success, error or Loading throws, and source is read
                    // as the requested mode only in the Loading case.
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
                // Kind 12 receives the id of a finished download and tries to open the file in a
                // viewer chosen by its MIME type.
                val downloadId = (result as DownloadCompleted).value
                val context: Context = source as AppCompatActivity
                val handler = target as DownloadHandler
                val downloadManager: DownloadManager = handler.manager
                // Set only after startActivity returns, so it is true only when the viewer was
                // actually launched.
                var opened = false
                // Any exception while resolving the URI or MIME type, or while starting the
                // viewer, is caught here instead of leaving emit.
                val outcome = runCatching {
                    val uri: Uri = downloadManager.getUriForDownloadedFile(downloadId)
                    val mimeType: String = downloadManager.getMimeTypeForDownloadedFile(downloadId)
                    val intent = Intent("android.intent.action.VIEW")
                    intent.setDataAndType(uri, mimeType)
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
                // The download id and whether anything was opened are reported on the handler's
                // fourth event channel.
                handler.eventChannels.fourthChannel.emit(OpenDownloadedFileResult(downloadId, handled))
            }
            13 -> {
                val response = result as UpdateCheckResponse
                // The mapping relies on the declaration order of the requirement enum, so
                // reordering its constants would silently change the resulting status.
                val status = when (response.requirement.ordinal) {
                    0 -> UpdateStatus.RequiredWithGracePeriod
                    1 -> UpdateStatus.RequiredImmediately
                    2 -> UpdateStatus.NotRequired
                    3 -> UpdateStatus.PostponedByUser
                    4 -> UpdateStatus.Uncertain
                    else -> throw NoWhenBranchMatchedException()
                }
                (target as FlowCollector<Any?>).emit(ErrorState(UpdateInfo(status, response.gracePeriodDays)))
            }
            14 -> {
                val loaded = result as LoadResult<*>
                // Kind 14 forwards the result only while the filter's condition is not met; once
                // it is met, results are dropped.
                if (!(((source as EventFilter).config as FilterConfig).condition as Condition).isMet()) {
                    (target as FlowCollector<Any?>).emit(loaded)
                }
            }
            15 -> {
                val event = result as ProcessorBase
                val host = target as PermissionHost
                // A request event for a permission that maps to no system permission names is
                // reported as granted at once without prompting; otherwise the launcher asks for
                // all the mapped names.
                if (event is PermissionRequestEvent) {
                    val permission = event.permission
                    if (permissionNames(permission).isEmpty()) {
                        host.onPermissionResult(permission, true)
                    } else {
                        host.permissionRequestLauncher.launch(permissionNames(permission))
                    }
                } else {
                    if (event !is ProcessorImpl) throw NoWhenBranchMatchedException()
                    val permission = event.permission
                    val names = permissionNames(permission)
                    // For a check event, source is the activity used for the checks, and the
                    // permission counts as granted when it maps to no names or when at least one
                    // of the names is already granted.
                    val granted = names.isEmpty() ||
                        names.any { ContextCompat.checkSelfPermission(source as ComponentActivity, it) == 0 }
                    host.onPermissionResult(permission, granted)
                }
            }
            16 -> {
                // Kind 16 assumes every value is a success holding a renderer result, so any other
                // result fails with a ClassCastException; the renderers are paired with the device
                // configuration from source.
                val renderers = ((result as SuccessResult<*>).value as VehicleRendererResult).renderers
                (target as FlowCollector<Any?>).emit(Pair(renderers, source as DefaultVehicleID))
            }
            18 -> {
                val loaded = result as LoadResult<*>
                val emitFlow = target as FlowCollector<Any?>
                val loader = source as FeedLoader
                // Kind 18 caches a successful feed on the repository and emits only whether it has
                // any items; an error clears the cache and is forwarded, and Loading is neither
                // cached nor forwarded.
                if (loaded is SuccessResult<*>) {
                    val feed = loaded.value as Feed
                    (loader.repository as FeedRepositoryImpl).cachedFeed = feed
                    emitFlow.emit(SuccessResult(feed.items.isNotEmpty()))
                } else if (loaded is ErrorResult) {
                    (loader.repository as FeedRepositoryImpl).cachedFeed = null
                    emitFlow.emit(loaded)
                }
            }
            20 -> {
                val loaded = result as LoadResult<*>
                val collector = target as FlowCollector<Any?>
                if (loaded is SuccessResult<*>) {
                    (source as CollectAction).store.save(loaded.value as EmailSignup, true)
                    collector.emit(SuccessResult(loaded.value))
                } else {
                    collector.emit(loaded)
                }
            }
            21 -> handleLoadResult(result as LoadResult<*>)
            22 -> {
                val detail = result as ServiceDetail?
                val viewModel = target as ServiceDetailViewModel
                // Kind 22 leaves the screen when the detail is null; otherwise it builds the
                // details state, with a null address when the detail has none and opening hours
                // formatted using the strings in source.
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
            26 -> handleLoadResult(result as LoadResult<*>)
            28 -> {
                val consentGiven = result as Boolean
                val preferences = (source as AnalyticsConsentRepository).dataStore
                val collector = target as FlowCollector<Any?>
                // Kind 28 needs a stored consent timestamp: with consent true and a timestamp of
                // 1000 it emits Granted(1000), and with no stored timestamp it emits null whatever
                // the consent value.
                val timestamp = preferences.getLong("analytics_consent_timestamp") as Long?
                val consentState = if (timestamp != null) {
                    if (consentGiven) AnalyticsConsentGranted(timestamp) else AnalyticsConsentDenied(timestamp)
                } else {
                    null
                }
                collector.emit(consentState)
            }
            29 -> {
                val loaded = result as KResult<*>
                val viewModel = target as ChargeSettingsViewModel
                // Kind 29 applies the function in source to the current charge settings section on
                // success, records the error state on failure, and throws for any other result.
                val newState = if (loaded is ErrorResult) {
                    viewModel.state.copy(error = loaded.toErrorState(viewModel.resourceProvider))
                } else {
                    if (loaded !is SuccessResult<*>) throw NoWhenBranchMatchedException()
                    val transform = source as (ChargeSettingsSection) -> ChargeSettingsSection
                    viewModel.state.copy(chargeSettingsSection = transform(viewModel.state.chargeSettingsSection))
                }
                viewModel.updateState(newState)
            }
            else -> throw IllegalArgumentException("No DispatchingCollector2 branch for kind $kind")
        }
    }
}
