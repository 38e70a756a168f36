/*
 * Turns one function reference into a zero-argument action whose body is picked by kind, so a
 * single class can serve as the callback for many view models. Each branch casts receiver to the
 * view model it expects. It then does one of three things: hands a field to FlowHelper.emit,
 * replaces the current state with a copy, or starts a job in viewModelScope. Because the casts
 * happen inside the branches, a kind paired with the wrong receiver fails with ClassCastException
 * when invoked, not when built. Any kind without its own branch, negatives included, falls to the
 * image download at the end.
 */
package app.actions

import androidx.lifecycle.viewModelScope
import app.booking2.AppointmentViewModel
import app.booking2.ServiceActionFactory
import app.common.Logging
import download.DownloadType
import download.FileDownloadMetadata
import app.feedback.FeedbackCategory
import app.feedback.FeedbackEntryViewModel
import app.feedback.FeedbackFormState
import app.feedback.FeedbackViewModel
import app.feedback.Rating
import app.feedback.SubmitFeedbackJob
import app.feedback.domain.FeedbackCategoryType
import app.feedback.domain.FeedbackRatingType
import app.notification.FeedbackParams
import app.action3.FlowHelper
import app.history.HistoryViewModel
import app.history.MessagesViewModel
import pages.ImageViewerState
import pages.ImageViewerViewModel
import app.imageviewer.ImageViewerViewModelLoader
import app.net.UrlHelper
import app.parking.ActionFactory
import app.poi.LoadDetailsJob
import app.poi.LoadLabelsJob
import app.poi.LoadServiceResultJob
import app.poi.PlacesViewModel
import app.poi.PoiDetail
import app.poi.PoiDetailsRepository
import app.poi.PoiLogMessage
import app.poi.PoiViewState
import app.polling.AndroidResources
import app.subscription.SubscriptionUiState
import app.subscription.SubscriptionViewModel
import app.auth3.TokenRefresher
import app.vehicle.health.CollectWarningsJob
import app.vehicle.health.VehicleHealthViewModel
import app.vehicle.health.State as WarningsState
import app.vehicle.health.WarningsViewModel
import java.net.URL
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * Dispatches one of the numbered actions of a view model, selected by [kind].
 */
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    /**
     * Only kind and receiver decide what runs; the other constructor arguments go to
     * FunctionReferenceImpl and are not read here.
     */
    override fun invoke() {
        when (kind) {
            0 -> FlowHelper.emit((receiver as PlacesViewModel).poiSource)
            // Kinds 1, 2 and 4 each start a separate job on the repository's viewModelScope and
            // return at once without waiting for it.
            1 -> (receiver as PoiDetailsRepository).run { viewModelScope.launch(block = LoadDetailsJob(this, null)) }
            2 -> (receiver as PoiDetailsRepository).run { viewModelScope.launch(block = LoadServiceResultJob(this, null)) }
            3 -> (receiver as PoiDetailsRepository).run {
                Logging.log(this, PoiLogMessage(this, 0))
                // When the current poi is null the state is left untouched; otherwise isLoading
                // and isRefreshing are both cleared in a single setState call.
                val detail = (state as PoiViewState).poi as PoiDetail?
                if (detail != null) {
                    setState(
                        PoiViewState.withPoi(
                            state as PoiViewState,
                            detail.copy(isLoading = false, isRefreshing = false),
                        )
                    )
                }
            }
            4 -> (receiver as PoiDetailsRepository).run { viewModelScope.launch(block = LoadLabelsJob(this, null)) }
            5 -> (receiver as SubscriptionViewModel).run {
                // Kinds 5 and 6 only flip purchaseLoading, keeping every other field of the
                // subscription state as copy carries it over.
                setState((state as SubscriptionUiState).copy(purchaseLoading = true))
            }
            6 -> (receiver as SubscriptionViewModel).run {
                setState((state as SubscriptionUiState).copy(purchaseLoading = false))
            }
            7 -> (receiver as SubscriptionViewModel).run {
                // The log call comes before the emit, so the entry is written even if the emit
                // throws.
                Logging.log(this, ActionFactory(this, 1))
                FlowHelper.emit(subscriptionSource)
            }
            8 -> FlowHelper.emit((receiver as FeedbackViewModel).flowProvider)
            // Kinds 9 and 10 write the analytics enabled flag directly, not through setState.
            9 -> (receiver as FeedbackViewModel).run { analytics.state.enabled = false }
            10 -> (receiver as FeedbackViewModel).run { analytics.state.enabled = true }
            11 -> (receiver as FeedbackViewModel).run {
                // Kinds 11 to 13 and 15 each change one dialog flag through copy; kind 15 sets
                // showSuccessDialog to null rather than false.
                setState((currentState as FeedbackFormState).copy(showBackDialog = false))
            }
            12 -> (receiver as FeedbackViewModel).run {
                setState((currentState as FeedbackFormState).copy(showSuccess = false))
            }
            13 -> (receiver as FeedbackViewModel).run {
                setState((currentState as FeedbackFormState).copy(showBackDialog = true))
            }
            14 -> (receiver as FeedbackViewModel).run {
                val form = currentState as FeedbackFormState
                // A blank description, for example three spaces, becomes null, so only text with a
                // non-space character is sent.
                val textValue = form.description.takeIf { it.isNotBlank() }

                // Form categories map one to one onto domain types, except ChargingAndDriving,
                // which becomes DriveAndCharging; None throws IllegalStateException through error,
                // so this branch must only run once a category is chosen.
                val mappedCategory = when (form.selectedCategory) {
                    FeedbackCategory.Exterior -> FeedbackCategoryType.Exterior
                    FeedbackCategory.Interior -> FeedbackCategoryType.Interior
                    FeedbackCategory.Infotainment -> FeedbackCategoryType.Infotainment
                    FeedbackCategory.OnlineConnectivity -> FeedbackCategoryType.OnlineConnectivity
                    FeedbackCategory.ChargingAndDriving -> FeedbackCategoryType.DriveAndCharging
                    FeedbackCategory.AssistanceSystems -> FeedbackCategoryType.AssistanceSystems
                    FeedbackCategory.EngineAndTransmission -> FeedbackCategoryType.EngineAndTransmission
                    FeedbackCategory.Others -> FeedbackCategoryType.Others
                    FeedbackCategory.None -> error("Illegal feedback category")
                }

                // Negative, Neutral and Positive map to Bad, Neutral and Good; None throws just as
                // an unset category does, and a throw here means no job is launched.
                val mappedRating = when (form.selectedRating) {
                    Rating.Negative -> FeedbackRatingType.Bad
                    Rating.Neutral -> FeedbackRatingType.Neutral
                    Rating.Positive -> FeedbackRatingType.Good
                    Rating.None -> error("Illegal feedback rating")
                }

                // Submission itself happens in SubmitFeedbackJob; this branch only builds
                // FeedbackParams and launches the job without waiting.
                viewModelScope.launch(
                    block = SubmitFeedbackJob(
                        this,
                        FeedbackParams(mappedCategory, mappedRating, textValue),
                        null,
                    )
                )
            }
            15 -> (receiver as FeedbackViewModel).run {
                setState((currentState as FeedbackFormState).copy(showSuccessDialog = null))
            }
            // Kinds 16 and 17 take the same path, as do kinds 22 and 23.
            16 -> FlowHelper.emit((receiver as FeedbackEntryViewModel).analyticsSource)
            17 -> FlowHelper.emit((receiver as FeedbackEntryViewModel).analyticsSource)
            18 -> FlowHelper.emit((receiver as VehicleHealthViewModel).service)
            19 -> FlowHelper.emit((receiver as WarningsViewModel).analyticsTracker)
            20 -> (receiver as WarningsViewModel).run {
                // A collection starts only when isLoading is false, so a repeated trigger during
                // loading launches no second job.
                if (!(currentState as WarningsState).isLoading) {
                    viewModelScope.launch(block = CollectWarningsJob(this, null))
                }
            }
            // repositoryRef.value must hold a TokenRefresher or the cast throws; its token is
            // marked invalid before isLoading is cleared.
            21 -> (receiver as WarningsViewModel).run {
                (repositoryRef.value as TokenRefresher).tokenValid = false
                setState((currentState as WarningsState).copy(isLoading = false))
            }
            22 -> FlowHelper.emit((receiver as MessagesViewModel).messagesScope)
            23 -> FlowHelper.emit((receiver as MessagesViewModel).messagesScope)
            24 -> FlowHelper.emit((receiver as HistoryViewModel).repository)
            25 -> (receiver as AppointmentViewModel).run {
                Logging.log(this, ServiceActionFactory(this, 1))
                FlowHelper.emit(sessionStore)
            }
            // clearLoading is called directly, without launching a job.
            26 -> (receiver as AppointmentViewModel).clearLoading()
            27 -> FlowHelper.emit((receiver as ImageViewerViewModel).repository)
            28 -> (receiver as ImageViewerViewModel).run {
                viewModelScope.launch(block = ImageViewerViewModelLoader(this, null))
            }
            else -> (receiver as ImageViewerViewModel).run {
                // The URL at the state's index is the one downloaded; an index outside urls throws
                // IndexOutOfBoundsException.
                val current = (currentState as ImageViewerState).urls[(currentState as ImageViewerState).index] as URL
                // The file type is always Png, whatever the URL ends with.
                val fileType = DownloadType.Png
                val url = UrlHelper.toUri(current).toString()

                val fileName = current.getPath()

                // Title and description come from two string resources; the title lookup passes an
                // empty format-argument array.
                val strings = resources as AndroidResources
                val notificationTitle = strings.getString(2131890104, *arrayOf<Any>())
                val notificationDescription = strings.getString(2131890103)

                val fileDownloadMetadata = FileDownloadMetadata(
                    fileType = fileType,
                    url = url,
                    fileName = fileName,
                    notificationTitle = notificationTitle,
                    notificationDescription = notificationDescription,
                    destinationDirectory = null,
                )

                // The metadata goes to downloader in one call; destinationDirectory is null, so no
                // folder is named here.
                downloader.download(fileDownloadMetadata)
            }
        }
    }
}
