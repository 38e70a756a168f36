/*
 * Holds the charging SDK instance in Compose state and turns its repositories' data into results
 * for the app's sinks. Activity lifecycle calls delegate to collectSdkEnabled and closeSdk. The
 * load methods read from sdk and return quietly when it or the flow they need is absent, except
 * the charging session load, which always emits one result to the network client's output channel.
 * The other loads hand their flows to collectLoadableData, which suspends until its coroutine is
 * cancelled.
 */
package app.di35

import kotlinx.coroutines.Job
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.auth.TokenRefresher
import app.auth.token.Clock2
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.multicharge.session.ChargingSessionRequest
import app.pipeline3.CacheStore
import app.pipeline3.EventBus
import app.pipeline3.LogSink
import app.pipeline3.NetworkClient
import app.zensania.EnvironmentResolver
import veltenor.charging.multicharge.sdk.internal.MultiChargeSdkImpl
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class DataLoader(
    val cacheStore: CacheStore,
    val networkClient: NetworkClient,
    val logSink: LogSink,
    val eventBus: EventBus,
    val environmentResolver: EnvironmentResolver,
    val clock: Clock2,
    val tokenRefresher: TokenRefresher,
) {
    /**
     * A weak reference, so the loader does not keep a destroyed activity reachable; the activity
     * sets it before calling onActivityCreated.
     */
    var activityReference: WeakReference<out androidx.activity.ComponentActivity>? = null
    @JvmField var job: Job? = null
    /**
     * Every load reads the SDK through this state, so while it is null they return early or, for
     * charging sessions, report an error.
     */
    val sdkState: MutableState<MultiChargeSdkImpl?> = mutableStateOf(null)

    val sdk: MultiChargeSdkImpl?
        get() = sdkState.value

    /**
     * MainActivity's onCreate (it set [activityReference] just before): the SDK follows the user's sign-in
     * (SdkEventCollector into ChargeSdkEmitter kind 0, SdkInitializerBuiltArms.kt).
     */
    suspend fun onActivityCreated() = collectSdkEnabled(this)

    /** MainActivity's onDestroy: the SDK, if any, is closed (CloseSdkCoroutine). */
    suspend fun onActivityDestroyed() = closeSdk(this)

    suspend fun loadChargingSession(request: ChargingSessionRequest) {
        val sessionResult = sdk?.chargingSessionRepository?.let { repository ->
            repository.update(request.id, request.payload)
        }
        // A null sessionResult means there is no SDK or no repository, and that becomes an error.
        // Otherwise a successful update becomes SuccessResult with its value, and a failure
        // becomes ErrorResult with its throwable.
        val result = if (sessionResult != null) {
            sessionResult.fold(
                onSuccess = { SuccessResult(it) },
                onFailure = { ErrorResult(it) },
            )
        } else {
            ErrorResult(Throwable("Missing multiChargeSdk instance"))
        }

        // Exactly one result is emitted per call, whether it succeeded or not.
        networkClient.outputChannel.emit(result)
    }

    suspend fun loadMarketConfiguration() {
        val marketRepository = sdk?.marketConfigurationRepository ?: return
        val repository = marketRepository
        // The SDK creates its market configuration flow on first access.
        if (repository.c == null) {
            // distinctUntilChanged drops an equal value emitted again. SharingStarted.Lazily
            // starts the load only when the first collector arrives, sharing it in the scope
            // repository.b and holding null until then.
            repository.c = flow { emit(repository.load()) }.distinctUntilChanged()
                .stateIn(repository.b, SharingStarted.Lazily, null)
        }
        val marketFlow = repository.c
            ?: throw UninitializedPropertyAccessException("lateinit property marketConfig has not been initialized")
        collectLoadableData(marketFlow, eventBus::onMarketConfiguration) { SuccessResult(it) }
    }

    suspend fun loadLegalDocuments() {
        val legalRepo = sdk?.legalRepository ?: return
        // When c holds no flow yet, this call ends without collecting anything, and a later call
        // is needed.
        val docFlow = legalRepo.c.value ?: return
        collectLoadableData(docFlow, logSink::onLegalDocuments) { SuccessResult(it) }
    }

    suspend fun loadZensaniaSubscription() {
        val subStore = sdk?.subscriptionRepository ?: return
        val subFlow = subStore.i ?: return
        collectLoadableData(subFlow, cacheStore::onZensaniaSubscription) { SuccessResult(it) }
    }

    suspend fun loadUserConsent() {
        val legalRepo = sdk?.legalRepository ?: return
        val consentFlow = legalRepo.d ?: return
        collectLoadableData(consentFlow, logSink::onUserConsent) { SuccessResult(it) }
    }

    suspend fun <T, R> collectLoadableData(
        dataFlow: SharedFlow<T>,
        onData: (R) -> Unit,
        toLoadableData: (T) -> R,
    ): Nothing {
        // The return type is Nothing because collecting a SharedFlow never completes normally.
        // Each value is mapped and then handed to onData: for example, a market configuration m
        // reaches eventBus as SuccessResult(m).
        dataFlow.collect { onData(toLoadableData(it)) }
    }

    /** The static forms the Java continuations of the loads resume. */
    companion object {
        @JvmStatic
        suspend fun loadChargingSession(loader: DataLoader, request: ChargingSessionRequest) = loader.loadChargingSession(request)

        @JvmStatic
        suspend fun loadMarketConfiguration(loader: DataLoader) = loader.loadMarketConfiguration()

        @JvmStatic
        suspend fun loadLegalDocuments(loader: DataLoader) = loader.loadLegalDocuments()

        @JvmStatic
        suspend fun loadZensaniaSubscription(loader: DataLoader) = loader.loadZensaniaSubscription()

        @JvmStatic
        suspend fun loadUserConsent(loader: DataLoader) = loader.loadUserConsent()
    }
}
