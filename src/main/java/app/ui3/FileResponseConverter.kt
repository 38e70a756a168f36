/*
 * Adapts many unrelated interfaces through one class: each constructor stores a `kind` and a
 * `delegate`, and each method casts `delegate` to the one type it needs. An instance therefore
 * only works for the methods that match what its constructor stored, and any other call throws a
 * cast exception. Media track labels flow from getTrackName through buildRoleString and
 * buildLanguageString into joinWithSeparator, all reading the same Resources. The state-machine
 * callbacks either only log for a not-yet-started StateMachine (kind 9) or drive a
 * ScreenController's handler binding and session. The session methods checkForegroundSession and
 * onSessionActivity share the tracker's prefs flags and both may call startSession.
 */
package app.ui3

import actions.ActionCallback
import android.app.ActivityManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.view.Surface
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec
import binding.HandlerBinding
import com.google.common.util.concurrent.FutureCallback
import java.util.concurrent.atomic.AtomicReference
import androidx.compose.animation.core.VectorizedSpringSpec
import app.logging.errorLog
import androidx.core.util.Preconditions
import controller.ScreenController
import core.AnalyticsRuntime
import core.ConsentCodes
import core.ConsentStatus
import core.ScreenHandler
import core.SessionTracker
import com.google.crypto.tink.subtle.EngineWrapper
import flags.FlagSet
import statemachine2.StateMachineState
import flow.ScreenState
import statemachine2.StateChangeInformation
import flow.TerminalState
import androidx.camera.core.ImageProxy
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
import handlers.FailureScreenHandler
import handlers.HandlerCallback
import handlers.IntroScreenHandler
import handlers.ReviewScreenHandler
import handlers.ScanScreenHandler
import handlers.SetupScreenHandler
import handlers.SummaryScreenHandler
import androidx.camera.core.processing.SurfaceProcessorNode
import okhttp3.ResponseBody
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
import androidx.camera.core.impl.ImageReaderProxy
import java.io.File
import java.io.FileOutputStream
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.util.BitSet
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import logging.Logger
import machine.Dependencies
import androidx.media3.common.MimeTypes
import androidx.media3.common.Format
import modules.ClientModule
import coil.compose.AsyncImagePainter
import com.google.accompanist.drawablepainter.DrawablePainter
import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec
import androidx.media3.common.util.Util
import posting.ControllerTask
import prefs.ChoiceSetting
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceProcessor
import kotlin.random.Random
import retrofit2.Converter
import screen.ScreenModel
import screens.FailureScreen
import screens.IntroScreen
import screens.ReviewScreen
import screens.ScanScreen
import screens.SetupScreen
import screens.SummaryScreen
import cz.prinenix.api.bff.v1.infrastructure.ApiClient
import session.InstructionStatus
import settings.Setting
import status.SideEffect
import statemachine.StateMachine
import coil.target.Target
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/**
 * Multi-purpose adapter: [kind] selects the behaviour and [delegate] holds the wrapped object.
 */
class FileResponseConverter : ScreenHandlerFactory,
    Converter<ResponseBody, Any>,
    javax.inject.Provider<Any>,
    ImageReaderProxy,
    OnSuccessListener<Any?>,
    OnFailureListener,
    OnCanceledListener,
    Resolver<Any?>,
    FutureCallback<Any?>,
    Target,
    Setting,
    VectorizedFiniteAnimationSpec<AnimationVector> {

    /**
     * Fixed by the constructor. Only onSuccess (10 releases the latch) and the four state-machine
     * callbacks (9 means delegate is an unstarted StateMachine) read it; other values just record
     * which constructor ran.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the wrapped object. Every method that reads it casts to its own expected type, so a
     * mismatched or still-null delegate makes that call throw.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * The flag is ignored and delegate stays null, so callers must assign delegate before calling
     * any method that reads it.
     */
    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    /**
     * Wraps an object the caller already has; parseConsent uses this form with kind 1.
     */
    constructor(status: Any?, kind: Int) {
        this.kind = kind
        this.delegate = status
    }

    /**
     * Only kind 25 gets a SecureRandom. Every other kind gets a latch of count 1, so a single
     * countDown from onCanceled, onFailure(Exception) or onSuccess with kind 10 releases all
     * waiters.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            25 -> delegate = SecureRandom()
            else -> delegate = CountDownLatch(1)
        }
    }

    /**
     * Keeps the flag set's BitSet itself, not a copy. copyFlagSet clones it later, so the two stay
     * independent only from that point on.
     */
    constructor(builder: FlagSet) {
        kind = 17
        delegate = builder.value as BitSet
    }

    constructor(dependencies: Dependencies) {
        kind = 0
        delegate = dependencies
    }

    /**
     * The folder is created lazily by convert, not here.
     */
    constructor(folder: File) {
        kind = 5
        delegate = folder
    }

    /**
     * Builds the decay spec once from the density; all float decay methods below share it.
     */
    constructor(density: Density) {
        kind = 21
        delegate = SplineBasedFloatDecayAnimationSpec(density)
    }

    constructor(resources: Resources) {
        kind = 26
        delegate = resources
    }

    /**
     * Base64 flag 0 is the default alphabet. The whole payload is copied into a pooled Parcel for
     * later reads by readTextUnit.
     */
    constructor(encoded: String) {
        kind = 29
        val parcel = Parcel.obtain()
        delegate = parcel
        val bytes = Base64.decode(encoded, 0)
        parcel.unmarshall(bytes, 0, bytes.size)
        // unmarshall leaves the read position at the end of the data, so it is reset here;
        // otherwise the first readByte would find nothing.
        parcel.setDataPosition(0)
    }

    /**
     * Every VectorizedFiniteAnimationSpec override below forwards to this spring spec.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimationVector?) {
        kind = 23
        delegate = VectorizedSpringSpec(dampingRatio, stiffness, visibilityThreshold)
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        return (delegate as VectorizedSpringSpec<AnimationVector>).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    fun snapToItem(index: Int, scrollOffset: Int) {
        val state = delegate as LazyListState
        state.requestScrollToItem(index, scrollOffset)
    }

    override fun getSurface(): Surface? {
        return (delegate as ImageReaderProxy).surface
    }

    /**
     * Stores at most one completer. A second call finds the reference non-null, and checkState
     * throws IllegalStateException. The returned string only labels the future for debugging.
     */
    override fun attachCompleter(completer: Completer<Any?>): Any {
        val chain = delegate as AtomicReference<Completer<Any?>?>
        Preconditions.checkState(chain.get() == null, "The result can only set once!")
        chain.set(completer)
        return "FutureChain[$chain]"
    }

    /**
     * mutate() gives the painter its own drawable state, so later changes to it do not leak into
     * other users of the same drawable. A null placeholder still yields a Loading state, just with
     * no painter.
     */
    override fun onStart(drawable: Drawable?) {
        val imagePainter = delegate as MutableState<AsyncImagePainter.State>
        val painter = if (drawable != null) DrawablePainter(drawable.mutate()) else null
        imagePainter.value = AsyncImagePainter.State.Loading(painter)
    }

    /**
     * A state that is not a ScreenModel fails the cast here, before handlerFor can log it as
     * unimplemented.
     */
    override fun createScreenHandler(screenState: StateMachineState): ScreenHandler? {
        return handlerFor(screenState as ScreenModel)
    }

    fun firstVisibleItemScrollOffset(): Int {
        return (delegate as LazyListState).firstVisibleItemScrollOffset
    }

    override fun onCanceled() {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * Only logs and never reads delegate, so it works on an instance of any kind.
     */
    override fun onFailure(t: Throwable) {
        androidx.camera.core.Logger.e("SurfaceProcessorNode", "Downstream node failed to provide Surface.", t)
    }

    // Uses the first preferred security provider that can create the engine.
    @Throws(GeneralSecurityException::class)
    fun getInstance(algorithm: String): Any? {
        // Order sets preference: GmsCore first, then the platform provider, then Conscrypt.
        // Providers not installed on the device are skipped.
        val names = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providers = ArrayList<Provider>()
        for (i in 0 until 3) {
            val provider = Security.getProvider(names[i])
            if (provider != null) {
                providers.add(provider)
            }
        }
        // Only the first failure is kept, so the final exception carries the error from the most
        // preferred provider that was present. If no named provider exists at all, the cause is
        // null.
        var cause: Exception? = null
        for (provider in providers) {
            try {
                return (delegate as EngineWrapper<*>).getInstance(algorithm, provider)
            } catch (e: Exception) {
                if (cause == null) {
                    cause = e
                }
            }
        }
        throw GeneralSecurityException("No good Provider found.", cause)
    }

    override fun setOnImageAvailableListener(listener: OnImageAvailableListener, executor: Executor) {
        // The adapter reports this wrapper, not the inner reader, as the source, so listeners
        // acquire images through the wrapper's own methods.
        val adapter = OnImageAvailableListener { listener.onImageAvailable(this) }
        (delegate as ImageReaderProxy).setOnImageAvailableListener(adapter, executor)
    }

    fun firstVisibleItemIndex(): Int {
        return (delegate as LazyListState).firstVisibleItemIndex
    }

    override fun getImageFormat(): Int {
        return (delegate as ImageReaderProxy).imageFormat
    }

    override fun getEndVelocity(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        return (delegate as VectorizedSpringSpec<AnimationVector>).getEndVelocity(initialValue, targetValue, initialVelocity)
    }

    override fun acquireLatestImage(): ImageProxy? {
        if ((delegate as ImageReaderProxy).acquireLatestImage() != null) {
            Preconditions.checkState(false, "Pending request should not be null")
            throw NullPointerException()
        }
        return null
    }

    /**
     * Maps a choice string to a stored number and back. Example: choices [a, b, c] with offset 1
     * and value "b" give index 1, so 2 is stored; if the source returns 3, the result is
     * choices[2] = "c". A value not in the list stores offset − 1. A null return from the source
     * yields null.
     */
    override fun update(owner: Any?, newValue: Any?): Any? {
        val value = newValue as String
        val setting = delegate as ChoiceSetting
        val source = setting.base.source
        val choices = setting.choices
        val indexOf = choices.indexOf(value)
        val base = setting.base
        val number = source.update(owner, indexOf + base.offset) as Int?
        return if (number != null) choices[number - base.offset] as String else null
    }

    /**
     * Builds a localized language name. An empty language or "und" gives no name. API 21+ parses
     * the value as a BCP 47 tag, and API 24+ uses the display-category default locale.
     */
    fun buildLanguageString(format: Format): String {
        val language = format.language
        val empty = TextUtils.isEmpty(language)
        val displayName: String
        if (!empty && "und" != language) {
            val sdkLevel = Util.SDK_INT
            val locale = if (sdkLevel >= 21) Locale.forLanguageTag(language!!) else Locale(language!!)
            val displayLocale = if (sdkLevel >= 24) {
                Locale.getDefault(Locale.Category.DISPLAY)
            } else {
                Locale.getDefault()
            }
            var name = locale.getDisplayName(displayLocale)
            if (!TextUtils.isEmpty(name)) {
                try {
                    // Works by code point so a surrogate pair is never split. Example: "allemand"
                    // shown in a French locale becomes "Allemand". An index error leaves the name
                    // unchanged.
                    val offsetByCodePoints = name.offsetByCodePoints(0, 1)
                    name = name.substring(0, offsetByCodePoints).uppercase(displayLocale) +
                        name.substring(offsetByCodePoints)
                } catch (e: IndexOutOfBoundsException) {
                }
            } else {
                name = ""
            }
            displayName = name
        } else {
            displayName = ""
        }
        // Language and role are joined first. Only when both are empty does the format label serve
        // as the fallback, and then an empty string.
        var result = joinWithSeparator(displayName, buildRoleString(format))
        if (TextUtils.isEmpty(result)) {
            val label = format.label
            result = if (!TextUtils.isEmpty(label)) label!! else ""
        }
        return result
    }

    /**
     * Each tested roleFlags bit adds one string, always in the order 2, 4, 8, then 0x440. Example:
     * roleFlags 6 gives the second and third strings joined by the separator resource.
     */
    fun buildRoleString(format: Format): String {
        val resources = delegate as Resources
        var role = if ((format.roleFlags and 2) != 0) {
            resources.getString(2131886688)
        } else {
            ""
        }
        val flags = format.roleFlags
        if ((flags and 4) != 0) {
            role = joinWithSeparator(role, resources.getString(2131886691))
        }
        if ((flags and 8) != 0) {
            role = joinWithSeparator(role, resources.getString(2131886690))
        }
        // 0x440 tests two bits at once, so either one alone adds the last string, and it is added
        // only once.
        return if ((flags and 0x440) != 0) joinWithSeparator(role, resources.getString(2131886689)) else role
    }

    /**
     * Matches the exact runtime class rather than using `is`, so a subclass of any listed screen
     * falls to the else branch. It then gets a null handler and an error log.
     */
    fun handlerFor(screen: ScreenModel): ScreenHandler? {
        val screenClass = screen::class
        val dependencies = delegate as Dependencies
        return when (screenClass) {
            IntroScreen::class -> IntroScreenHandler(dependencies)
            SetupScreen::class -> SetupScreenHandler(dependencies)
            ScanScreen::class -> ScanScreenHandler(dependencies)
            ReviewScreen::class -> ReviewScreenHandler(dependencies)
            SummaryScreen::class -> SummaryScreenHandler(dependencies)
            FailureScreen::class -> FailureScreenHandler(dependencies)
            else -> {
                errorLog(
                    Logger.DEFAULT,
                    FileResponseConverter::class.simpleName + ": unimplemented screenState type: " +
                        screen::class.simpleName
                )
                null
            }
        }
    }

    fun readTextUnit(): TextUnit {
        val parcel = delegate as Parcel
        // The stored byte selects the packed unit type.
        val type = when (parcel.readByte().toInt()) {
            1 -> 4294967296L
            2 -> 8589934592L
            else -> 0L
        }
        // Any byte other than 1 or 2 returns here without reading the float, so exactly one byte
        // is consumed in that case.
        if (type == 0L) {
            return TextUnit.Unspecified
        }
        return TextUnit(parcel.readFloat(), TextUnitType(type))
    }

    /**
     * The cast only checks the delegate's type; a spring spec is always reported as finite.
     */
    override val isInfinite: Boolean get() {
        delegate as VectorizedSpringSpec<*>
        return false
    }

    fun getAbsVelocityThreshold(): Float {
        return 0.0f
    }

    fun itemCount(): Int {
        return (delegate as LazyListState).layoutInfo.totalItemsCount
    }

    /**
     * Duration and velocity pass 0 as the initial value; only the initial velocity is taken from
     * the caller.
     */
    fun getDurationNanos(initialVelocity: Float): Long {
        return (delegate as SplineBasedFloatDecayAnimationSpec).getDurationNanos(0.0f, initialVelocity)
    }

    fun getTargetValue(initialValue: Float, initialVelocity: Float): Float {
        val calculator = delegate as SplineBasedFloatDecayAnimationSpec
        return calculator.getTargetValue(initialValue, initialVelocity)
    }

    override fun close() {
        (delegate as ImageReaderProxy).close()
    }

    /**
     * Falls back on a generic resource string when every label part is empty.
     */
    fun getTrackName(format: Format): String {
        var trackType = MimeTypes.getTrackType(format.sampleMimeType)
        val channelCount = format.channelCount
        val height = format.height
        val width = format.width
        // A MIME type that does not resolve (-1) is inferred. The first video codec means 2,
        // otherwise the first audio codec means 1. Failing both, width or height means 2, neither
        // channel count nor sample rate keeps -1, and anything else means 1.
        if (trackType == -1) {
            val codecs = format.codecs
            var videoMimeType: String? = null
            if (codecs != null) {
                val parts = if (TextUtils.isEmpty(codecs)) {
                    arrayOf<String>()
                } else {
                    // Splits on commas with any surrounding whitespace. Example: "avc1.64001F ,
                    // mp4a.40.2" yields two parts, and the first, a video codec, sets type 2.
                    codecs.trim().split(Regex("(\\s*,\\s*)")).toTypedArray()
                }
                for (part in parts) {
                    val mimeType = MimeTypes.getMediaMimeType(part)
                    if (mimeType != null && MimeTypes.isVideo(mimeType)) {
                        videoMimeType = mimeType
                        break
                    }
                }
            }
            if (videoMimeType == null) {
                var audioMimeType: String? = null
                if (codecs != null) {
                    val parts = if (TextUtils.isEmpty(codecs)) {
                        arrayOf<String>()
                    } else {
                        codecs.trim().split(Regex("(\\s*,\\s*)")).toTypedArray()
                    }
                    for (part in parts) {
                        val mimeType = MimeTypes.getMediaMimeType(part)
                        if (mimeType != null && MimeTypes.isAudio(mimeType)) {
                            audioMimeType = mimeType
                            break
                        }
                    }
                }
                trackType = if (audioMimeType == null) {
                    if (width != -1 || height != -1) {
                        2
                    } else if (channelCount == -1 && format.sampleRate == -1) {
                        -1
                    } else {
                        1
                    }
                } else {
                    1
                }
            } else {
                trackType = 2
            }
        }
        val resources = delegate as Resources
        val bitrate = format.bitrate
        // The video label joins role, dimensions (only when both are known) and bitrate in
        // megabits. Example: a bitrate of 2500000 formats as 2.5.
        val name: String = if (trackType == 2) {
            joinWithSeparator(
                buildRoleString(format),
                if (width != -1 && height != -1) resources.getString(2131886687, width, height) else "",
                if (bitrate != -1) resources.getString(2131886685, bitrate / 1E06f) else ""
            )
        } else if (trackType == 1) {
            joinWithSeparator(
                buildLanguageString(format),
                if (channelCount != -1 && channelCount >= 1) {
                    // 1, 2, 6 or 7, and 8 channels each get their own string. Every other positive
                    // count, such as 3, 4 or 5, shares the default string.
                    when (channelCount) {
                        1 -> resources.getString(2131886686)
                        2 -> resources.getString(2131886695)
                        6, 7 -> resources.getString(2131886697)
                        8 -> resources.getString(2131886698)
                        else -> resources.getString(2131886696)
                    }
                } else {
                    ""
                },
                if (bitrate != -1) resources.getString(2131886685, bitrate / 1E06f) else ""
            )
        } else {
            // Types other than audio and video, including an unresolved -1, get only the language
            // and role label.
            buildLanguageString(format)
        }
        // An empty label falls back to a string built from the raw language code when it is
        // non-blank, otherwise to a generic string.
        if (name.length != 0) {
            return name
        }
        val language = format.language
        return if (language != null && language.trim().isNotEmpty()) {
            resources.getString(2131886700, language)
        } else {
            resources.getString(2131886699)
        }
    }

    /**
     * With kind 10 the result is ignored and only the latch is released. Otherwise the result must
     * be a SurfaceOutput and delegate a SurfaceProcessorNode, whose processor receives the output.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            10 -> (delegate as CountDownLatch).countDown()
            else -> {
                val output = result as SurfaceOutput
                val processor = (delegate as SurfaceProcessorNode).surfaceProcessor as SurfaceProcessor
                // Once the processor is released, the output is closed there instead of being
                // handed on, so it is not left open.
                processor.onOutputSurface(output)
            }
        }
    }

    fun getValueFromNanos(playTimeNanos: Long, initialValue: Float, initialVelocity: Float): Float {
        return (delegate as SplineBasedFloatDecayAnimationSpec).getValueFromNanos(playTimeNanos, initialValue, initialVelocity)
    }

    fun getVelocityFromNanos(playTimeNanos: Long, initialVelocity: Float): Float {
        return (delegate as SplineBasedFloatDecayAnimationSpec).getVelocityFromNanos(playTimeNanos, 0.0f, initialVelocity)
    }

    /**
     * Empty parts are skipped, and the first non-empty part is taken as is. Each later part is
     * combined with the running result through a format resource. Example: ("", "A", "", "B")
     * gives format(A, B). Resources are touched only when two or more parts are non-empty.
     */
    fun joinWithSeparator(vararg parts: String): String {
        var result = ""
        for (part in parts) {
            if (part.length > 0) {
                if (TextUtils.isEmpty(result)) {
                    result = part
                } else {
                    result = (delegate as Resources).getString(2131886684, result, part)
                }
            }
        }
        return result
    }

    /**
     * Hands out the module's existing client; no new instance is built per call.
     */
    override fun get(): Any {
        val client = (delegate as ClientModule).client as ApiClient
        java.util.Objects.requireNonNull(client)
        return client
    }

    override fun getName(): String {
        return (delegate as ChoiceSetting).name
    }

    /**
     * The clone keeps the returned set from sharing bits with this instance. The 11 matches
     * newFlagSet.
     */
    fun copyFlagSet(): FlagSet {
        return FlagSet((delegate as BitSet).clone() as BitSet, 11)
    }

    override fun getDurationNanos(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): Long {
        return (delegate as VectorizedSpringSpec<AnimationVector>).getDurationNanos(initialValue, targetValue, initialVelocity)
    }

    /**
     * With kind 9 it only logs that the machine has not started, and no state changes.
     */
    fun onSafetyInstructionAccepted() {
        when (kind) {
            9 -> {
                val status = InstructionStatus.ACCEPTED
                val machine = delegate as StateMachine
                val logger = machine.getLogger()
                if (logger != null) {
                    errorLog(
                        logger,
                        "$machine.onSafetyInstructionChanged($status) before StateMachine.start() was called"
                    )
                }
            }
            else -> {
                val status = InstructionStatus.ACCEPTED
                val session = (delegate as ScreenController).session
                // Setting the same status again changes nothing and does not notify the listener.
                if (session != null && session.instructionStatus != status) {
                    session.instructionStatus = status
                    session.listener?.onInstructionStatusChanged(session)
                }
            }
        }
    }

    override fun getHeight(): Int {
        return (delegate as ImageReaderProxy).height
    }

    /**
     * With kind 9 it only logs. Otherwise a non-SideEffect value is logged and dropped, and a
     * missing session drops the effect silently.
     */
    fun onSideEffect(effect: Any?) {
        when (kind) {
            9 -> {
                val machine = delegate as StateMachine
                val logger = machine.getLogger()
                if (logger != null) {
                    errorLog(logger, "$machine.onSideEffect($effect) before StateMachine.start() was called")
                }
            }
            else -> {
                val isSideEffect = effect is SideEffect
                val controller = delegate as ScreenController
                if (isSideEffect) {
                    val session = controller.session
                    if (session != null) {
                        session.sideEffect = effect as SideEffect
                        session.listener?.onSideEffectChanged(session)
                    }
                } else {
                    errorLog(Logger.DEFAULT, "Got unexpected side effect $effect")
                }
            }
        }
    }

    override fun getWidth(): Int {
        return (delegate as ImageReaderProxy).width
    }

    /**
     * Dispatches on the new state's type. A terminal state stops the controller, a screen state
     * rebinds a fresh handler, and any other state goes to the currently bound handler.
     */
    fun onStateChange(change: StateChangeInformation) {
        when (kind) {
            9 -> {
                val machine = delegate as StateMachine
                val logger = machine.getLogger()
                if (logger != null) {
                    errorLog(logger, "$machine.onStateChange($change) before StateMachine.start() was called")
                }
            }
            else -> {
                val state = change.newState
                if (state is TerminalState) {
                    (delegate as ScreenController).stop()
                } else if (state is ScreenState) {
                    val controller = delegate as ScreenController
                    val source = controller.handlerSource
                    // When the factory returns no handler, nothing below runs and the previous
                    // binding stays active.
                    val handler = (source.factory as ScreenHandlerFactory).createScreenHandler(state)
                    val binding = if (handler != null) {
                        HandlerBinding(handler, source.dependencies as Dependencies)
                    } else {
                        null
                    }
                    if (binding != null) {
                        // The old binding is detached under its own lock before the swap. Its
                        // callback is cleared, its handler goes back to its default callback, and
                        // its current state is forgotten.
                        val previous = controller.binding
                        if (previous != null) {
                            synchronized(previous) {
                                previous.callback = null
                                val previousHandler = previous.handler as ScreenHandler
                                previousHandler.callback = previousHandler.defaultCallback as HandlerCallback
                                previous.currentState = null
                            }
                        }
                        controller.binding = binding
                        val callback = ActionCallback(controller, 25)
                        synchronized(binding) {
                            val supported = (binding.handler as ScreenHandler).supportedStates()
                            // An unsupported state is only logged. The new binding is already
                            // installed on the controller, but it gets no callback or state, while
                            // the session status update and main-thread post below still run.
                            if (!supported.contains(state::class)) {
                                errorLog(
                                    Logger.DEFAULT,
                                    "Cannot start with " + state::class.simpleName + " as it's not supported."
                                )
                            } else {
                                binding.callback = callback
                                // Re-entering the same state skips the reassignment, so
                                // handleState does not run twice for it.
                                if (state != binding.currentState as StateMachineState?) {
                                    binding.currentState = state
                                    val listener = binding.listener as ActionCallback?
                                    val boundHandler = binding.handler as ScreenHandler
                                    // Without a listener on the binding, the handler keeps its own
                                    // default callback.
                                    boundHandler.callback = if (listener == null) {
                                        boundHandler.defaultCallback as HandlerCallback
                                    } else {
                                        listener
                                    }
                                    // Only the child machine's current state is pushed. A screen
                                    // state with no child machine leaves the handler without an
                                    // initial state.
                                    val machine = state.childMachine
                                    if (machine != null) {
                                        boundHandler.handleState(machine.currentState)
                                    }
                                }
                            }
                        }
                        // The session takes its status from the new handler; the listener is
                        // notified only when the value actually changes.
                        val session = controller.session
                        if (session != null) {
                            val status = (binding.handler as ScreenHandler).status()
                            if (session.status != status) {
                                session.status = status
                                session.listener?.onStatusChanged(session)
                            }
                        }
                        // Posted last, so the main-thread task sees the binding, callback and
                        // session status already updated.
                        controller.environment.mainThread.post(ControllerTask(8, controller, binding))
                    }
                } else {
                    // With no binding yet, the state is dropped.
                    val binding = (delegate as ScreenController).binding
                    if (binding != null) {
                        val handler = binding.handler as ScreenHandler?
                        handler?.handleState(state)
                    }
                }
            }
        }
    }

    override fun acquireNextImage(): ImageProxy? {
        if ((delegate as ImageReaderProxy).acquireNextImage() != null) {
            Preconditions.checkState(false, "Pending request should not be null")
            throw NullPointerException()
        }
        return null
    }

    // The parking states report their values under these names (ScenarioStateBase, ParkingStateHelpers).
    fun onValues(values: Any) = onStateValuesChange(values)

    fun onStateChanged(values: Any) = onStateValuesChange(values)

    /**
     * With kind 9 it only logs. Otherwise values reach the bound handler, and they are dropped
     * when there is no binding or handler.
     */
    fun onStateValuesChange(values: Any) {
        when (kind) {
            9 -> {
                val machine = delegate as StateMachine
                val logger = machine.getLogger()
                if (logger != null) {
                    errorLog(
                        logger,
                        "$machine.onStateValuesChange($values) before StateMachine.start() was called"
                    )
                }
            }
            else -> {
                val binding = (delegate as ScreenController).binding
                if (binding != null) {
                    val handler = binding.handler as ScreenHandler?
                    handler?.handleValues(values)
                }
            }
        }
    }

    /**
     * Acts only on an expired session: it always flags that a new session is needed. It starts one
     * at once only when the process importance is 100, which the log names as foreground;
     * otherwise the flag waits for the next onSessionActivity.
     */
    fun checkForegroundSession() {
        val tracker = delegate as SessionTracker
        tracker.checkOnWorkerThread()
        val prefs = tracker.prefs()
        if (prefs.isExpired(System.currentTimeMillis())) {
            tracker.prefs().startNewSession.set(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            if (info.importance == 100) {
                tracker.log().verbose.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Expiry is checked against the given time before lastActiveTime is overwritten with it.
     * Identity is reset only on expiry. isStartup is not read.
     */
    fun onSessionActivity(timeMillis: Long, isStartup: Boolean) {
        val tracker = delegate as SessionTracker
        tracker.checkOnWorkerThread()
        tracker.checkInitialized()
        if (tracker.prefs().isExpired(timeMillis)) {
            tracker.prefs().startNewSession.set(true)
            (tracker.runtime as AnalyticsRuntime).identity().reset()
        }
        tracker.prefs().lastActiveTime.set(timeMillis)
        // Also picks up a flag left set earlier by checkForegroundSession, so a pending session
        // starts on the next activity.
        if (tracker.prefs().startNewSession.get()) {
            startSession(timeMillis)
        }
    }

    override fun onFailure(e: Exception) {
        (delegate as CountDownLatch).countDown()
    }

    override fun getMaxImages(): Int {
        return (delegate as ImageReaderProxy).maxImages
    }

    /**
     * A disabled runtime returns before any prefs change, so the start-new-session flag stays as
     * it was.
     */
    fun startSession(timeMillis: Long) {
        val tracker = delegate as SessionTracker
        tracker.checkOnWorkerThread()
        val runtime = tracker.runtime as AnalyticsRuntime
        if (!runtime.isEnabled()) {
            return
        }
        tracker.prefs().lastActiveTime.set(timeMillis)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val log = tracker.log()
        log.verbose.logValue(elapsedRealtime, "Session started, time")
        // The session id is the start time in whole seconds. Example: 123456789 ms gives 123456.
        val sessionId = timeMillis / 1000L
        tracker.events().setUserProperty(timeMillis, sessionId, "auto", "_sid")
        tracker.prefs().sessionId.set(sessionId)
        tracker.prefs().startNewSession.set(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        tracker.events().logEvent(timeMillis, bundle, "auto", "_s")
        val referrer = tracker.prefs().referrer.get()
        // The referrer event is sent only when a referrer is stored, and always after the
        // session-start event.
        if (!TextUtils.isEmpty(referrer)) {
            val referrerBundle = Bundle()
            referrerBundle.putString("_ffr", referrer)
            tracker.events().logEvent(timeMillis, referrerBundle, "auto", "_ssr")
        }
    }

    fun config(): CaptureConfig {
        return delegate as CaptureConfig
    }

    // Writes the response body to a randomly named PDF file in the folder.
    override fun convert(value: ResponseBody): Any? {
        val body = value
        val folder = delegate as File
        folder.mkdirs()
        val random = Random.nextLong()
        // Uses the last six hex digits of a random long. Example: 0x1a2b3c4d5e6f gives
        // pdfExport_4d5e6f.pdf. A small or negative value can yield fewer digits or a minus sign.
        val fileName = "pdfExport_" + random.toString(16).takeLast(6) + ".pdf"
        val file = File(folder, fileName)
        // The nested `use` blocks close the input first and then the output, even when the copy
        // throws.
        FileOutputStream(file).buffered(8192).use { output ->
            body.source().inputStream().buffered(8192).use { input ->
                input.copyTo(output)
            }
        }
        return file
    }

    /**
     * Integer average of the visible item sizes plus one spacing. Example: sizes 100, 110 and 120
     * with spacing 8 give 330 / 3 + 8 = 118.
     */
    fun averageItemSize(): Int {
        val layoutInfo = (delegate as LazyListState).layoutInfo
        val items = layoutInfo.visibleItemsInfo
        val size = items.size
        var total = 0
        for (i in 0 until size) {
            total += (items[i] as LazyListItemInfo).size
        }
        return total / items.size + layoutInfo.mainAxisItemSpacing
    }

    override fun clearOnImageAvailableListener() {
        (delegate as ImageReaderProxy).clearOnImageAvailableListener()
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        return (delegate as VectorizedSpringSpec<AnimationVector>).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Returns 0 when nothing is visible, the same value as a visible first item.
     */
    fun lastVisibleItemIndex(): Int {
        val last = (delegate as LazyListState).layoutInfo.visibleItemsInfo.lastOrNull() as LazyListItemInfo?
        return last?.index ?: 0
    }

    /**
     * Returns 0 for an index that is not visible, which cannot be told apart from an item at
     * offset 0.
     */
    fun itemOffset(index: Int): Int {
        val items = (delegate as LazyListState).layoutInfo.visibleItemsInfo
        val size = items.size
        var found: Any? = null
        for (i in 0 until size) {
            val item = items[i]
            if ((item as LazyListItemInfo).index == index) {
                found = item
                break
            }
        }
        val info = found as LazyListItemInfo?
        return info?.offset ?: 0
    }

    /**
     * Estimates the scroll distance in pixels from the average item size. Example: average 118,
     * first visible index 3 at scroll offset 20, and target 5 with offset -200 give 118 × 2 − 118
     * − 20 = 98.
     */
    fun distanceTo(targetIndex: Int, targetOffset: Int): Float {
        val averageSize = averageItemSize()
        val state = delegate as LazyListState
        val indexDelta = targetIndex - state.firstVisibleItemIndex
        // The target offset is clamped to one average item so a large offset cannot outweigh the
        // index estimate; its sign is restored below.
        val offset = Math.min(Math.abs(targetOffset), averageSize)
        return (averageSize * indexDelta).toFloat() +
            (if (targetOffset < 0) offset * -1 else offset) - state.firstVisibleItemScrollOffset
    }

    companion object {
        /**
         * Starts with an empty BitSet and the same 11 that copyFlagSet passes.
         */
        @JvmStatic
        fun newFlagSet(): FlagSet {
            return FlagSet(BitSet(), 11)
        }

        /**
         * Only a string of exactly one character is decoded through ConsentCodes. Null, empty or
         * longer values become UNINITIALIZED, and the status is wrapped with kind 1.
         */
        @JvmStatic
        fun parseConsent(value: String?): FileResponseConverter {
            val status = if (!TextUtils.isEmpty(value) && value!!.length <= 1) {
                ConsentCodes.fromChar(value[0])
            } else {
                ConsentStatus.UNINITIALIZED
            }
            return FileResponseConverter(status, 1)
        }
    }
}
