/*
 * Runs voice search on the map: records speech, echoes the recognized text as a message, searches
 * places with it and moves the camera to the location found. The isListening flag is true only
 * while recordAudio runs, and ToggleSpeechJob reads it to choose its branch. Recording and search
 * errors are sent as messages without awaiting acknowledgement.
 */
package app.map.search

import errors.ErrorReporter
import errors.fetchFlag
import actions.execute
import app.account2.fetchName
import app.collect.collectResult
import map.overlay.GeoLocation
import app.account2.UserNameFetcher
import app.action3.asFlow
import app.action5.ActionExecutor
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.map.EmitStateAction
import app.places.PlaceListProvider
import app.screens2.asResultFlow
import app.state5.BaseViewModel
import app.ui10.hasCapability
import app.vehicle.delivery.CapabilityId
import app.vehicle.ui3.StateEmitter
import audio.LocationSource
import audio.RecordAudioUseCase
import app.featureflags.model.FeatureFlag
import flow.FlowFactory
import kotlinx.coroutines.launch
import actions.ActionRequest
import map.overlay.Point2
import androidx.lifecycle.viewModelScope

class SpeechSearchViewModel(
    nameFetcher: UserNameFetcher,
    errorReporter: ErrorReporter,
    flowFactory: FlowFactory,
    private val searchService: PlaceListProvider,
    private val speechRecognizer: RecordAudioUseCase,
    private val cameraController: EmitStateAction,
    private val messageChannel: ActionExecutor,
    val mapLocationSource: LocationSource
) : BaseViewModel<CardSpec>(CardSpec()) {

    init {
        // The charging capability and the feature flag are fetched once before collecting starts,
        // so StateEmitter keeps those values for the whole collection.
        runAction {
            val user = nameFetcher.fetchName(Unit)
            val isCharging = user.hasCapability(CapabilityId.ChargingMeb)
            val flag = errorReporter.fetchFlag(FeatureFlag.Fronyx)
            flowFactory.asFlow().collect(StateEmitter(this@SpeechSearchViewModel, flag, isCharging))
        }
    }

    /** The microphone button: starts a recording, or while one runs hands the tap to the location source. */
    fun onRecordSpeech() {
        viewModelScope.launch { ToggleSpeechJob(this@SpeechSearchViewModel).run() }
    }

    suspend fun recognizeAndNavigate() {
        // isListening brackets the recording, so a tap during it takes ToggleSpeechJob's other
        // branch.
        setState { copy(isListening = true) }

        val result = speechRecognizer.recordAudio()

        setState { copy(isListening = false) }

        if (result is ErrorResult) {
            val errorMsg = result.cause.message ?: "Speech recognition error"
            messageChannel.execute(ActionRequest.SendMessage(errorMsg), awaitAck = false)
        }

        // An error, or any other non-success result, stops here once any error message has been
        // sent.
        if (result !is SuccessResult<*>) {
            return
        }
        val speechText = result.value

        // The echo runs in its own coroutine, so the place search below starts without waiting for
        // it.
        viewModelScope.launch {
            messageChannel.execute(ActionRequest.SendMessage(speechText), false)
        }

        // collectResult reduces the search flow to one result; a result that is neither error nor
        // success changes neither the camera nor the messages.
        val locationResult = searchService
            .searchByQuery(speechText)
            .asResultFlow()
            .collectResult()

        if (locationResult is ErrorResult) {
            val errorMsg = "Error getting recommended location: ${locationResult.cause.message ?: "--"}"
            messageChannel.execute(ActionRequest.SendMessage(errorMsg), awaitAck = false)
        }

        if (locationResult is SuccessResult<*>) {
            // The success value is cast to GeoLocation and fails at runtime if the search yields
            // another type.
            val location = locationResult.value as GeoLocation
            cameraController.emit(Point2(location, 15.5f))
        }
    }
}
