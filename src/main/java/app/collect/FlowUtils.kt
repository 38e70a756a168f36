package app.collect

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SettledResult

/**
 * The flow operators that the app calls from Java and Kotlin alike, under the names its call
 * sites use; each one runs the kotlinx.coroutines operator of the same meaning.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class, kotlinx.coroutines.FlowPreview::class)
object FlowUtils {

    // Builders of state and shared flows.

    @JvmStatic fun <T> mutableStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)
    @JvmStatic fun <T> createStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)
    @JvmStatic fun <T> createState(value: T): MutableStateFlow<T> = MutableStateFlow(value)
    @JvmStatic fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /** A flow built by a Java pipeline (PlanSelector's catch flow) as the Flow its caller returns. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun asFlow(flow: Flow<*>): Flow<Any?> = flow as Flow<Any?>

    /** A flow of flows as one stream: a newer inner flow replaces the one still collected (SyncProvider). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun flatten(flow: Flow<*>): Flow<Any?> = (flow as Flow<Flow<Any?>>).flatMapLatest { it }

    @JvmStatic fun <T> toMutableStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)
    @JvmStatic fun <T> stateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @JvmStatic
    fun <T> mutableSharedFlow(
        replay: Int = 0,
        extraBufferCapacity: Int = 0,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): MutableSharedFlow<T> = MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow)

    /**
     * The Java form of [mutableSharedFlow]: bit 0 of [defaults] leaves replay at 0, bit 1 leaves
     * extraBufferCapacity at 0, bit 2 leaves onBufferOverflow at SUSPEND.
     */
    @JvmStatic
    fun createSharedFlow(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow?, defaults: Int): MutableSharedFlow<Any?> =
        MutableSharedFlow(
            if (defaults and 1 != 0) 0 else replay,
            if (defaults and 2 != 0) 0 else extraBufferCapacity,
            if (defaults and 4 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow
        )

    @JvmStatic fun sharedFlow(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow?, defaults: Int) =
        createSharedFlow(replay, extraBufferCapacity, onBufferOverflow, defaults)
    @JvmStatic fun createShared(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow?, defaults: Int) =
        createSharedFlow(replay, extraBufferCapacity, onBufferOverflow, defaults)
    @JvmStatic fun createFlow(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow?, defaults: Int) =
        createSharedFlow(replay, extraBufferCapacity, onBufferOverflow, defaults)

    @JvmStatic fun <T> asReadOnly(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()
    @JvmStatic fun <T> toFlow(flow: MutableSharedFlow<T>): SharedFlow<T> = flow.asSharedFlow()
    @JvmStatic fun <T> toFlow(flow: SharedFlow<T>): Flow<T> = flow
    @JvmStatic fun <T> observe(flow: MutableSharedFlow<T>): SharedFlow<T> = flow.asSharedFlow()
    /** The flow as it is, typed as a flow of any value (LaunchSequenceProvider returns its chained flow so). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun wrap(flow: Flow<*>): Flow<Any?> = flow as Flow<Any?>

    @JvmStatic
    fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateIn(scope, started, initialValue)

    // Operators.

    @JvmStatic fun <T> distinctUntilChanged(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
    @JvmStatic fun <T> distinct(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
    @JvmStatic fun <T> debounce(flow: Flow<T>, timeoutMillis: Long): Flow<T> = flow.debounce(timeoutMillis)
    @JvmStatic fun <T> buffer(flow: Flow<T>, capacity: Int): Flow<T> = flow.buffer(capacity)

    @JvmStatic
    fun transform(flow: Flow<*>, transform: suspend FlowCollector<Any?>.(Any?) -> Unit): Flow<Any?> =
        flow.transform(transform)

    /** [transform] under the name app.enrollment2.ConvertAndCollect calls. */
    @JvmStatic
    fun transformFlow(flow: Flow<*>, transform: suspend FlowCollector<Any?>.(Any?) -> Unit): Flow<Any?> =
        flow.transform(transform)

    @JvmStatic
    fun transformLatest(flow: Flow<*>, transform: suspend FlowCollector<Any?>.(Any?) -> Unit): Flow<Any?> =
        flow.transformLatest(transform)

    // flatMapLatest and mapLatest are inline in kotlinx.coroutines and come down to transformLatest.
    @JvmStatic
    fun flatMapLatest(flow: Flow<*>, transform: suspend FlowCollector<Any?>.(Any?) -> Unit): Flow<Any?> =
        flow.transformLatest(transform)

    @JvmStatic
    fun switchMap(flow: Flow<*>, transform: suspend FlowCollector<Any?>.(Any?) -> Unit): Flow<Any?> =
        flow.transformLatest(transform)

    @JvmStatic
    fun mapLatest(flow: Flow<*>, transform: suspend (Any?) -> Any?): Flow<Any?> = flow.mapLatest(transform)

    @JvmStatic
    fun mapWith(flow: Flow<*>, transform: suspend FlowCollector<Any?>.(Any?) -> Unit): Flow<Any?> =
        flow.transform(transform)

    @JvmStatic
    fun collectWith(flow: Flow<*>, transform: suspend FlowCollector<Any?>.(Any?) -> Unit): Flow<Any?> =
        flow.transformLatest(transform)

    @JvmStatic
    fun combine(flow: Flow<*>, transform: suspend FlowCollector<Any?>.(Any?) -> Unit): Flow<Any?> =
        flow.transform(transform)

    @JvmStatic
    fun <A, B, C, R> combine(a: Flow<A>, b: Flow<B>, c: Flow<C>, transform: suspend (A, B, C) -> R): Flow<R> =
        kotlinx.coroutines.flow.combine(a, b, c, transform)

    @JvmStatic
    fun <A, B, C, D, R> combine(a: Flow<A>, b: Flow<B>, c: Flow<C>, d: Flow<D>, transform: suspend (A, B, C, D) -> R): Flow<R> =
        kotlinx.coroutines.flow.combine(a, b, c, d, transform)

    /**
     * Collects the combination of [flows] into [collector]: on each change [step] gets the collector and the array of
     * the flows' latest values (the form of kotlinx's combineTransform that the Java flows call, CombinedFlow2).
     */
    @JvmStatic
    suspend fun combineInto(collector: FlowCollector<*>, flows: Array<Flow<*>>, step: suspend (FlowCollector<Any?>, Any?) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val sources = flows.map { it as Flow<Any?> }
        @Suppress("UNCHECKED_CAST")
        (collector as FlowCollector<Any?>).emitAll(combineTransform(sources) { values -> step(this, values) })
    }

    @JvmStatic
    fun mapFlow(flow: Flow<*>, transform: suspend (Any?) -> Any?): Flow<Any?> = flow.map(transform)

    @JvmStatic
    fun chain(flow: Flow<*>, action: suspend (Any?) -> Unit): Flow<Any?> = flow.onEach(action)
    /**
     * A chain step built as a plain Function3 (collector, value, continuation: a transformLatest lambda, as
     * PoiDetailFlowFactory passes its places step): what the step emits for the latest value, the step for an
     * earlier value being cancelled when a new one comes.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun chain(flow: Flow<*>, step: Function3<Any?, Any?, Any?, Any?>): Flow<Any?> =
        flow.transformLatest(step as suspend FlowCollector<Any?>.(Any?) -> Unit)
    /**
     * The flow shared by all its collectors (one upstream collection while any is subscribed, the latest value
     * replayed to a new collector), in the app's default scope.
     */
    @JvmStatic fun share(flow: Flow<*>): Flow<Any?> =
        flow.shareIn(app.dispatch3.DefaultScope.instance, SharingStarted.WhileSubscribed(), 1)

    @JvmStatic
    fun catchErrors(flow: Flow<*>, action: suspend FlowCollector<Any?>.(Throwable) -> Unit): Flow<Any?> =
        flow.catch(action)

    @JvmStatic
    fun catchWith(flow: Flow<*>, action: suspend FlowCollector<Any?>.(Throwable) -> Unit): Flow<Any?> =
        flow.catch(action)

    /**
     * Turns a thrown error of the upstream into an [ErrorResult] emission, so a failing load ends
     * with an error value instead of an exception.
     */
    @JvmStatic
    fun guard(flow: Flow<*>): Flow<Any?> = flow.catch { emit(ErrorResult(it)) }

    /**
     * Drops [Loading] values, keeping the settled results and any other values.
     */
    @JvmStatic
    fun refine(flow: Flow<*>): Flow<Any?> = flow.transform { if (it !is Loading) emit(it) }

    @JvmStatic fun launchIn(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)

    // Terminal operators.

    @JvmStatic suspend fun <T> first(flow: Flow<T>): T = flow.first()
    @JvmStatic suspend fun <T> await(flow: Flow<T>): T = flow.first()
    @JvmStatic suspend fun <T> awaitValue(flow: Flow<T>): T = flow.first()
    @JvmStatic suspend fun awaitBoolean(flow: Flow<*>): Boolean = flow.first() as Boolean
    @JvmStatic suspend fun <T> firstOrNull(flow: Flow<T>): T? = flow.firstOrNull()
    @JvmStatic suspend fun <T> firstOrNull(flow: Flow<T>, predicate: suspend (T) -> Boolean): T? = flow.firstOrNull(predicate)
    @JvmStatic suspend fun <T> latestOrNull(flow: Flow<T>): T? = flow.firstOrNull()
    @JvmStatic suspend fun <T> awaitFirst(flow: Flow<T>): T? = flow.firstOrNull()

    /**
     * A load's event as the flow of its settled state: nothing while it is [Loading], otherwise the event itself
     * (for `flatMapLatest`, so a later event replaces the one before).
     */
    @JvmStatic fun asState(event: Any?): Flow<Any?> = if (event is Loading) emptyFlow() else flowOf(event)

    /**
     * The first settled result of the flow, skipping [Loading]; null if the flow ends first.
     */
    @JvmStatic suspend fun awaitResult(flow: Flow<*>): SettledResult<*>? =
        flow.firstOrNull { it is SettledResult<*> } as SettledResult<*>?
    @JvmStatic suspend fun collectResult(flow: Flow<*>): SettledResult<*>? = awaitResult(flow)

    @JvmStatic suspend fun collect(flow: Flow<*>) { flow.collect {} }
    @JvmStatic suspend fun collect(flow: Flow<*>, action: suspend (Any?) -> Unit) { flow.collect { action(it) } }
    /**
     * Java's collect with a three-argument step built as a plain Function3 (collector, value, continuation: a
     * transform lambda, as CollectCardStatus passes one): the flow of what the step emits for each value.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun collect(flow: Flow<*>, step: Function3<Any?, Any?, Any?, Any?>): Flow<Any?> =
        flow.transform(step as suspend FlowCollector<Any?>.(Any?) -> Unit)
    @JvmStatic suspend fun collectAll(flow: Flow<*>) { flow.collect {} }
    @JvmStatic suspend fun collectOnce(flow: Flow<*>) { flow.first() }
    /** The flow collected up to its first settled result (not Loading): a store's refresh, whose load keeps what it loads. */
    @JvmStatic suspend fun firstSettled(flow: Flow<*>): Any? = flow.first { it !is app.flow3.Loading }
    @JvmStatic suspend fun collectFlow(flow: Flow<*>) { flow.collect {} }
    @JvmStatic suspend fun awaitCompletion(flow: Flow<*>) { flow.collect {} }
    @JvmStatic suspend fun consume(flow: Flow<*>) { flow.collect {} }
    @JvmStatic suspend fun collectInto(flow: Flow<*>, action: suspend (Any?) -> Unit) { flow.collectLatest(action) }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic suspend fun emitAll(flow: Flow<*>, collector: FlowCollector<*>) {
        (collector as FlowCollector<Any?>).emitAll(flow)
    }

    /**
     * [emitAll] for a caller that passes its own continuation: returns the suspension marker when
     * the emission suspends, as a suspend call compiled to Java does.
     */
    @JvmName("emitAllWith")
    fun emitAll(flow: Flow<*>, collector: FlowCollector<*>, continuation: Continuation<Unit>): Any? =
        suspend { emitAll(flow, collector) }.startCoroutineUninterceptedOrReturn(continuation)

    @JvmStatic suspend fun forward(flow: Flow<*>, collector: FlowCollector<*>) = emitAll(flow, collector)

    /**
     * Throws if the collecting coroutine was cancelled, before the call site emits into [collector].
     */
    @JvmStatic suspend fun ensureActive(collector: FlowCollector<*>) = currentCoroutineContext().ensureActive()
}
