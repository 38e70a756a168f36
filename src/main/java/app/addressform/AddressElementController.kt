/*
 * Keeps editable address fields as separate state flows and combines them into one
 * AddressFormState, which is shared eagerly in the given scope; handleEvent writes each input
 * event into its matching flow. The no-argument constructor fills the same fields with reusable
 * paths, matrices and buffers instead. calculatePath uses them to build a four-corner outline and,
 * when a listener is given, to record corner and edge shadow operations. The four-argument
 * constructor uses the fields for a list of source holders, lookups by uid and by period, and a
 * set of enabled holders. addHolders, removeHolders, releasePeriod and releaseIfUnused keep window
 * offsets and preparation state in step, and every cast is valid only for the constructor that
 * built the instance.
 */
package app.addressform

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import app.analytics.AnalyticsCollector
import app.analytics.PlayerId
import app.collections.Lists
import app.drm.DrmHandlerAndListener
import app.logging.LogCategory
import app.logging.LogLevel
import app.logging.LogSettings
import app.path.PathListener
import app.playback.HolderTimeline
import app.playback.SourceAndListeners
import app.playback.SourceCaller
import app.playback.SourceHolder
import app.playback.SourceListListener
import app.scope.FormScope
import app.shape.ShadowOperation
import app.shape.ShapeDrawable
import app.shape.ShapeModel
import app.shape.ShapePath
import app.source.BaseSource
import app.source.HandlerAndListener
import app.source.Period
import app.source.PlaybackOrder
import app.source.WrappedPeriod
import app.timeline.Timeline
import app.transfer.TransferListener
import app.util.listener.HandlerWrapper
import app.util.listener.Platform
import com.google.android.gms.internal.measurement.HolderEventListener
import java.util.BitSet
import java.util.IdentityHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Serves three roles depending on the constructor used: address form state, shape outline
 * building, and bookkeeping of source holders. The fields are shared between these roles.
 */
@Suppress("UNCHECKED_CAST")
class AddressElementController {
    /**
     * First-name flow, four corner ShapePaths, or the PlayerId, depending on the constructor.
     */
    @JvmField
    val cornerTreatments: Any

    /**
     * Last-name flow, four corner placement matrices, or the ordered holder list.
     */
    @JvmField
    val cornerMatrices: Any

    /**
     * First address line flow, four edge placement matrices, or the identity map from Period to
     * its holder.
     */
    @JvmField
    val entryLookup: Any

    /**
     * Second address line flow, the corner point scratch PointF, or the map from holder uid to
     * holder.
     */
    @JvmField
    val pointBuffer: Any

    /**
     * Zip flow, the path that collects edges overlapping a corner, or the list listener.
     */
    @JvmField
    val tempPath: Any

    /**
     * City flow, the rectangle of the bounds, or the map from holder to its source, caller and
     * listener.
     */
    @JvmField
    val edgePath: Any

    /**
     * State flow, the scratch ShapePath for one edge, or the set of enabled holders.
     */
    @JvmField
    val shapeTemp: Any

    /**
     * Tax number flow, a two-float point buffer, or the analytics collector.
     */
    @JvmField
    val floatBuffer: Any

    /**
     * Selected country flow, a second two-float point buffer, or the handler wrapper.
     */
    @JvmField
    val tempFloats: Any

    /**
     * Country list flow, the scratch path for the edge overlap test, or the PlaybackOrder that
     * addHolders replaces.
     */
    @JvmField
    var sourceFlow: Any

    /**
     * The shared AddressFormState flow, the scratch path for a corner in pathOverlapsCorner, or,
     * in holder mode, null unless set; prepareChildSource passes it as the TransferListener.
     */
    @JvmField
    var currentState: Any? = null

    /**
     * Form mode copies it into each emitted state, outline mode sets it true to enable the overlap
     * test, and holder mode starts false, which skips preparing and releasing holders.
     */
    @JvmField
    var attached: Boolean = false

    /**
     * Seeds each field flow from initialAddress, leaving absent fields null, and falls back to
     * userLegalCountry when the address has no country.
     */
    constructor(
        scope: FormScope,
        userLegalCountry: Country,
        enabled: Boolean,
        initialAddress: AddressForm?,
        initialCountries: List<Country>,
    ) {
        val legalCountry = userLegalCountry
        attached = enabled
        cornerTreatments = MutableStateFlow(initialAddress?.firstname)
        cornerMatrices = MutableStateFlow(initialAddress?.lastname)
        entryLookup = MutableStateFlow(initialAddress?.addressLine1)
        pointBuffer = MutableStateFlow(initialAddress?.addressLine2)
        tempPath = MutableStateFlow(initialAddress?.zip)
        edgePath = MutableStateFlow(initialAddress?.city)
        shapeTemp = MutableStateFlow(initialAddress?.state)
        floatBuffer = MutableStateFlow(initialAddress?.taxNumber)
        tempFloats = MutableStateFlow(initialAddress?.country ?: legalCountry)
        val countries = MutableStateFlow(initialCountries)
        sourceFlow = countries
        // The country flow comes before the tax number flow, matching the state's field order.
        val combined = combine(
            cornerTreatments as Flow<*>,
            cornerMatrices as Flow<*>,
            entryLookup as Flow<*>,
            pointBuffer as Flow<*>,
            tempPath as Flow<*>,
            edgePath as Flow<*>,
            shapeTemp as Flow<*>,
            tempFloats as Flow<*>,
            floatBuffer as Flow<*>,
            countries,
        ) { values ->
            AddressFormState.Default.copy(
                firstname = values[0] as String? ?: "",
                lastname = values[1] as String? ?: "",
                addressLine1 = values[2] as String? ?: "",
                addressLine2 = values[3] as String? ?: "",
                zip = values[4] as String? ?: "",
                city = values[5] as String? ?: "",
                state = values[6] as String? ?: "",
                country = values[7] as Country,
                taxNumber = values[8] as String? ?: "",
                enabled = attached,
                countries = values[9] as List<Country>,
                hasCountries = (values[9] as List<*>).isNotEmpty(),
            )
        }
        // Eager sharing starts collecting at once, so the state follows the field flows even with
        // no subscribers. Until the first combined value arrives, readers see Default with only
        // enabled and hasCountries filled in.
        val started = SharingStarted.Eagerly
        val initialState = AddressFormState.Default
        val hasCountries = initialCountries.isNotEmpty()
        currentState = combined.stateIn(
            scope,
            started,
            initialState.copy(enabled = enabled, hasCountries = hasCountries),
        )
    }

    /**
     * Allocates every outline buffer once, including four ShapePaths and two sets of four
     * matrices, so calculatePath reuses them on each call; attached true turns on the corner
     * overlap test.
     */
    constructor() {
        cornerTreatments = arrayOfNulls<ShapePath>(4)
        cornerMatrices = arrayOfNulls<Matrix>(4)
        entryLookup = arrayOfNulls<Matrix>(4)
        pointBuffer = PointF()
        tempPath = Path()
        edgePath = Path()
        shapeTemp = ShapePath()
        floatBuffer = FloatArray(2)
        tempFloats = FloatArray(2)
        sourceFlow = Path()
        currentState = Path()
        attached = true
        for (i in 0 until 4) {
            (cornerTreatments as Array<ShapePath?>)[i] = ShapePath()
            (cornerMatrices as Array<Matrix?>)[i] = Matrix()
            (entryLookup as Array<Matrix?>)[i] = Matrix()
        }
    }

    /**
     * Starts with an empty holder list and empty lookups, a fresh PlaybackOrder, and attached left
     * false.
     */
    constructor(
        listener: SourceListListener,
        analyticsCollector: AnalyticsCollector,
        handler: HandlerWrapper,
        playerId: PlayerId,
    ) {
        cornerTreatments = playerId
        tempPath = listener
        sourceFlow = PlaybackOrder()
        entryLookup = IdentityHashMap<Period, SourceHolder>()
        pointBuffer = HashMap<Any, SourceHolder>()
        cornerMatrices = ArrayList<SourceHolder>()
        floatBuffer = analyticsCollector
        tempFloats = handler
        edgePath = HashMap<SourceHolder, SourceAndListeners>()
        shapeTemp = HashSet<SourceHolder>()
    }

    /**
     * Inserts holders starting at index, which must lie within 0..size. Each holder's firstIndex
     * is the previous holder's firstIndex plus that holder's window count, or 0 at the front, and
     * every later holder is shifted by the new holder's count. Example: with A(first 0, 3 windows)
     * and B(first 3, 2 windows), inserting C(4 windows) at 1 gives C first 3 and B first 7. An
     * empty list changes nothing, not even the order.
     */
    fun addHolders(index: Int, holders: List<SourceHolder>, order: PlaybackOrder): Timeline {
        if (!holders.isEmpty()) {
            sourceFlow = order
            for (insertionIndex in index until holders.size + index) {
                val holder = holders[insertionIndex - index]
                val list = cornerMatrices as ArrayList<SourceHolder>
                if (insertionIndex > 0) {
                    val previous = list[insertionIndex - 1]
                    val timeline = previous.source.timeline
                    val firstIndex = previous.firstIndex
                    holder.firstIndex = timeline.inner.windowCount() + firstIndex
                    holder.isRemoved = false
                    holder.activePeriodIds.clear()
                } else {
                    holder.firstIndex = 0
                    holder.isRemoved = false
                    holder.activePeriodIds.clear()
                }
                val count = holder.source.timeline.inner.windowCount()
                for (following in insertionIndex until list.size) {
                    list[following].firstIndex += count
                }
                list.add(insertionIndex, holder)
                (pointBuffer as HashMap<Any, SourceHolder>).put(holder.uid, holder)
                // When attached, the holder is prepared and then kept enabled only if no period is
                // active; otherwise its freshly registered source is disabled right away.
                if (attached) {
                    prepareChildSource(holder)
                    if ((entryLookup as IdentityHashMap<Period, SourceHolder>).isEmpty()) {
                        (shapeTemp as HashSet<SourceHolder>).add(holder)
                    } else {
                        val entry = (edgePath as HashMap<SourceHolder, SourceAndListeners>).get(holder)
                        if (entry != null) {
                            entry.source.disable(entry.caller)
                        }
                    }
                }
            }
        }
        // createTimeline recomputes every firstIndex from scratch, so the returned timeline agrees
        // with the list even if offsets drifted.
        return createTimeline()
    }

    /**
     * Builds the outline into path in two passes. The first places each corner shape at its bounds
     * corner, rotated by 90 times (i + 1) modulo 4 degrees, and sets an edge matrix at that
     * corner's end point. The second joins corner starts with lines, appends each corner, then
     * adds an edge from corner i's end to corner i + 1's start. Edges that overlap a corner are
     * collected separately and unioned in at the end.
     */
    fun calculatePath(
        shapeModel: ShapeModel,
        interpolation: Float,
        bounds: RectF,
        pathListener: PathListener?,
        path: Path,
    ) {
        // rewind clears the reused paths while keeping their allocated storage.
        path.rewind()
        val overlappedEdgePath = tempPath as Path
        overlappedEdgePath.rewind()
        val boundsPath = edgePath as Path
        boundsPath.rewind()
        boundsPath.addRect(bounds, Path.Direction.CW)
        val edgeTransforms = entryLookup as Array<Matrix>
        val points = floatBuffer as FloatArray
        val cornerTransforms = cornerMatrices as Array<Matrix>
        val cornerPaths = cornerTreatments as Array<ShapePath>
        // Corners go clockwise: 0 top right, 1 bottom right, 2 bottom left, 3 top left.
        for (i in 0 until 4) {
            val cornerSize = when (i) {
                1 -> shapeModel.bottomRightSize
                2 -> shapeModel.bottomLeftSize
                3 -> shapeModel.topLeftSize
                else -> shapeModel.topRightSize
            }
            val cornerTreatment = when (i) {
                1 -> shapeModel.bottomRightCorner
                2 -> shapeModel.bottomLeftCorner
                3 -> shapeModel.topLeftCorner
                else -> shapeModel.topRightCorner
            }
            val cornerPath = cornerPaths[i]
            cornerTreatment.buildCorner(cornerPath, interpolation, cornerSize.resolve(bounds))
            val next = i + 1
            // Example: i = 0 gives 90, i = 1 gives 180, i = 2 gives 270, and i = 3 gives 0
            // degrees, so each corner shape is turned to face its own corner.
            val angle = (next % 4 * 90).toFloat()
            cornerTransforms[i].reset()
            val point = pointBuffer as PointF
            when (i) {
                1 -> point.set(bounds.right, bounds.bottom)
                2 -> point.set(bounds.left, bounds.bottom)
                3 -> point.set(bounds.left, bounds.top)
                else -> point.set(bounds.right, bounds.top)
            }
            cornerTransforms[i].setTranslate(point.x, point.y)
            cornerTransforms[i].preRotate(angle)
            val transformedCorner = cornerPaths[i]
            points[0] = transformedCorner.endX
            points[1] = transformedCorner.endY
            cornerTransforms[i].mapPoints(points)
            edgeTransforms[i].reset()
            // The edge matrix starts at the corner's mapped end point with the same rotation, so
            // the edge's local x axis runs toward the next corner.
            edgeTransforms[i].setTranslate(points[0], points[1])
            edgeTransforms[i].preRotate(angle)
        }
        for (i in 0 until 4) {
            val cornerStart = cornerPaths[i]
            points[0] = cornerStart.startX
            points[1] = cornerStart.startY
            cornerTransforms[i].mapPoints(points)
            // Only corner 0 starts a new contour; the other corners continue it with a line to
            // their mapped start point.
            if (i == 0) {
                path.moveTo(points[0], points[1])
            } else {
                path.lineTo(points[0], points[1])
            }
            cornerPaths[i].applyToPath(cornerTransforms[i], path)
            if (pathListener != null) {
                val cornerPath = cornerPaths[i]
                val matrix = cornerTransforms[i]
                val drawable = pathListener.drawable as ShapeDrawable
                // Clearing bit i and storing a snapshot marks corner i's shadow as rebuilt. The
                // matrix and operation list are copied because both buffers are reused on later
                // corners and calls.
                val shadowFlags: BitSet = drawable.shadowFlags
                shadowFlags.set(i, false)
                cornerPath.finishShadow(cornerPath.shadowAngle)
                val transform = Matrix(matrix)
                val operations = ArrayList(cornerPath.shadowOps)
                val operation = ShadowOperation(operations, transform)
                drawable.cornerShadows[i] = operation
            }
            val next = i + 1
            val nextIndex = next % 4
            val cornerEnd = cornerPaths[i]
            points[0] = cornerEnd.endX
            points[1] = cornerEnd.endY
            cornerTransforms[i].mapPoints(points)
            val nextCorner = cornerPaths[nextIndex]
            val nextStartX = nextCorner.startX
            val nextPoints = tempFloats as FloatArray
            nextPoints[0] = nextStartX
            nextPoints[1] = nextCorner.startY
            cornerTransforms[nextIndex].mapPoints(nextPoints)
            // The edge length is the straight distance from this corner's end to the next corner's
            // start, shortened by 0.001 and clamped at 0. Corners that meet exactly therefore give
            // a zero-length edge.
            val edgeLength = Math.max(
                Math.hypot(
                    (points[0] - nextPoints[0]).toDouble(),
                    (points[1] - nextPoints[1]).toDouble(),
                ).toFloat() - 0.001f,
                0.0f,
            )
            val edgeStart = cornerPaths[i]
            points[0] = edgeStart.endX
            points[1] = edgeStart.endY
            cornerTransforms[i].mapPoints(points)
            if (i != 1 && i != 3) {
                Math.abs(bounds.centerY() - points[1])
            } else {
                Math.abs(bounds.centerX() - points[0])
            }
            val edgeShape = shapeTemp as ShapePath
            // The scratch edge is redrawn as a line from the origin along local x, so
            // edgeTransforms[i] alone places it.
            edgeShape.reset(0.0f, 270.0f, 0.0f)
            edgeShape.lineTo(edgeLength, 0.0f)
            val edgeClip = sourceFlow as Path
            edgeClip.reset()
            edgeShape.applyToPath(edgeTransforms[i], edgeClip)
            // pathOverlapsCorner intersects edgeClip in place, so a second call works on the
            // already intersected path. Overlapping edges go to overlappedEdgePath instead of
            // straight into path.
            if (attached && (pathOverlapsCorner(edgeClip, i) || pathOverlapsCorner(edgeClip, nextIndex))) {
                edgeClip.op(edgeClip, boundsPath, Path.Op.DIFFERENCE)
                points[0] = edgeShape.startX
                points[1] = edgeShape.startY
                edgeTransforms[i].mapPoints(points)
                overlappedEdgePath.moveTo(points[0], points[1])
                edgeShape.applyToPath(edgeTransforms[i], overlappedEdgePath)
            } else {
                edgeShape.applyToPath(edgeTransforms[i], path)
            }
            if (pathListener != null) {
                val matrix = edgeTransforms[i]
                val drawable = pathListener.drawable as ShapeDrawable
                // Edge shadow flags use bits 4 to 7, following the corner bits 0 to 3.
                drawable.shadowFlags.set(i + 4, false)
                edgeShape.finishShadow(edgeShape.shadowAngle)
                val transform = Matrix(matrix)
                val operations = ArrayList(edgeShape.shadowOps)
                val operation = ShadowOperation(operations, transform)
                drawable.edgeShadows[i] = operation
            }
        }
        path.close()
        overlappedEdgePath.close()
        // The union runs only when some edge was diverted, which saves a path operation for
        // ordinary shapes.
        if (!overlappedEdgePath.isEmpty) {
            path.op(overlappedEdgePath, Path.Op.UNION)
        }
    }

    /**
     * Assigns each holder's firstIndex as the running sum of the window counts before it. Example:
     * counts 3, 2 and 4 give 0, 3 and 5. The returned timeline uses the current PlaybackOrder, and
     * an empty list yields Timeline.EMPTY.
     */
    fun createTimeline(): Timeline {
        val list = cornerMatrices as ArrayList<SourceHolder>
        if (list.isEmpty()) {
            return Timeline.EMPTY
        }
        var windowOffset = 0
        for (i in 0 until list.size) {
            val holder = list[i]
            holder.firstIndex = windowOffset
            windowOffset += holder.source.timeline.inner.windowCount()
        }
        return HolderTimeline(list, sourceFlow as PlaybackOrder)
    }

    /**
     * Disables and drops every enabled holder that has no active period ids, while holders still
     * serving periods stay enabled. A holder without a registered entry is simply dropped.
     */
    fun disableUnusedHolders() {
        val iterator = (shapeTemp as HashSet<SourceHolder>).iterator()
        while (iterator.hasNext()) {
            val holder = iterator.next()
            if (holder.activePeriodIds.isEmpty()) {
                val entry = (edgePath as HashMap<SourceHolder, SourceAndListeners>).get(holder)
                if (entry != null) {
                    entry.source.disable(entry.caller)
                }
                iterator.remove()
            }
        }
    }

    /**
     * Form mode only. Text comes from the latest combined state, but the country is read from its
     * own flow, so a fresh selection shows before the combined state emits.
     */
    val state: AddressForm
        get() {
            val flow = currentState as StateFlow<AddressFormState>
            return AddressForm(
                flow.value.firstname,
                flow.value.lastname,
                flow.value.addressLine1,
                flow.value.addressLine2,
                flow.value.zip,
                flow.value.city,
                flow.value.state,
                (tempFloats as MutableStateFlow<Country>).value,
                flow.value.taxNumber,
            )
        }

    /**
     * Releases a holder only after it has been removed and its last period is released. The holder
     * must have been prepared, because the entry lookup is asserted non-null. The same listener
     * registered in prepareChildSource is then removed from both dispatchers.
     */
    fun releaseIfUnused(holder: SourceHolder) {
        if (holder.isRemoved && holder.activePeriodIds.isEmpty()) {
            val entry = (edgePath as HashMap<SourceHolder, SourceAndListeners>).remove(holder)!!
            val source: BaseSource = entry.source
            source.releaseSource(entry.caller)
            val eventListener = entry.eventListener
            source.removeEventListener(eventListener)
            source.removeDrmEventListener(eventListener)
            (shapeTemp as HashSet<SourceHolder>).remove(holder)
        }
    }

    /**
     * Each input event replaces the value of one field flow, and the combined state then emits an
     * updated AddressFormState.
     */
    fun handleEvent(event: FormEvent) {
        when (event) {
            is OnFirstNameInput -> {
                val value = event.value
                (cornerTreatments as MutableStateFlow<String?>).value = value
            }
            is OnLastNameInput -> {
                val value = event.value
                (cornerMatrices as MutableStateFlow<String?>).value = value
            }
            is OnAddressLine1Input -> {
                val value = event.value
                (entryLookup as MutableStateFlow<String?>).value = value
            }
            is OnAddressLine2Input -> {
                val value = event.value
                (pointBuffer as MutableStateFlow<String?>).value = value
            }
            is OnZipInput -> {
                val value = event.value
                (tempPath as MutableStateFlow<String?>).value = value
            }
            is OnStateInput -> {
                val value = event.value
                (shapeTemp as MutableStateFlow<String?>).value = value
            }
            is OnCityInput -> {
                val value = event.value
                (edgePath as MutableStateFlow<String?>).value = value
            }
            is OnCountrySelected -> {
                val countryFlow = tempFloats as MutableStateFlow<Country>
                val countries = (sourceFlow as MutableStateFlow<List<Country>>).value
                // A null result leaves the selected country as it was.
                val country = Lists.findOrNull(event.value, countries)
                if (country == null) {
                    val level = LogLevel.Error
                    val category = LogCategory.Kitten
                    val className = AddressElementController::class.java.name.substringBefore('$')
                    val tag = className.substringAfterLast('.', className)
                    if (tag.length != 0) {
                        tag.removeSuffix("Kt")
                    }
                    val threshold = LogSettings.level
                    category.name
                    when (level.ordinal) {
                        0 -> LogSettings.level
                        1 -> LogSettings.level
                        2 -> LogSettings.level
                        3 -> LogSettings.level
                        4 -> LogSettings.level
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    countryFlow.value = country
                }
            }
            is OnTaxNumberInput -> {
                val value = event.value
                (floatBuffer as MutableStateFlow<String?>).value = value
            }
            is OnCountriesUpdated -> {
                (sourceFlow as MutableStateFlow<List<Country>>).value = event.value
                (tempFloats as MutableStateFlow<Country>).value = event.preSelect
            }
        }
    }

    /**
     * Draws corner index into the scratch path with its corner matrix, then intersects the given
     * path with it in place, so the caller's path is changed. It returns true when the
     * intersection's bounds have positive width and height.
     */
    fun pathOverlapsCorner(path: Path, index: Int): Boolean {
        val cornerPath = currentState as Path
        cornerPath.reset()
        (cornerTreatments as Array<ShapePath>)[index].applyToPath((cornerMatrices as Array<Matrix>)[index], cornerPath)
        val bounds = RectF()
        path.computeBounds(bounds, true)
        cornerPath.computeBounds(bounds, true)
        path.op(cornerPath, Path.Op.INTERSECT)
        path.computeBounds(bounds, true)
        return !bounds.isEmpty || bounds.width() > 1.0f && bounds.height() > 1.0f
    }

    /**
     * Registers the holder's source, caller and listener before any dispatcher, so releaseIfUnused
     * and the disable calls can find them. Handlers run on the calling thread's looper, or the
     * main looper when the thread has none. Both listeners are in place before prepareSource
     * starts preparation.
     */
    fun prepareChildSource(holder: SourceHolder) {
        val source: BaseSource = holder.source
        val caller = SourceCaller(this)
        val eventListener = HolderEventListener(this, holder)
        (edgePath as HashMap<SourceHolder, SourceAndListeners>).put(holder, SourceAndListeners(source, caller, eventListener))
        val sdkInt = Platform.sdkInt
        val looper = Looper.myLooper()
        val handlerLooper = looper ?: Looper.getMainLooper()
        val handler = Handler(handlerLooper, null)
        val dispatcher = source.eventDispatcher
        val entry = HandlerAndListener()
        entry.handler = handler
        entry.listener = eventListener
        (dispatcher.listeners as CopyOnWriteArrayList<HandlerAndListener>).add(entry)
        val drmLooper = Looper.myLooper()
        val drmHandlerLooper = drmLooper ?: Looper.getMainLooper()
        val drmHandler = Handler(drmHandlerLooper, null)
        val drmDispatcher = source.drmEventDispatcher
        val drmEntry = DrmHandlerAndListener()
        drmEntry.handler = drmHandler
        drmEntry.listener = eventListener
        drmDispatcher.listeners.add(drmEntry)
        source.prepareSource(caller, currentState as TransferListener?, cornerTreatments as PlayerId)
    }

    /**
     * The period must be mapped to a holder and must be a WrappedPeriod. Its id leaves the
     * holder's active set, and idle holders are disabled only while other periods remain. The
     * owning holder is then released if it was already removed.
     */
    fun releasePeriod(period: Period) {
        val byPeriod = entryLookup as IdentityHashMap<Period, SourceHolder>
        val holder = byPeriod.remove(period)!!
        holder.source.releasePeriod(period)
        holder.activePeriodIds.remove((period as WrappedPeriod).id)
        if (!byPeriod.isEmpty()) {
            disableUnusedHolders()
        }
        releaseIfUnused(holder)
    }

    /**
     * Removes from the end of the range toward its start, so lower indices stay valid, and shifts
     * each later holder back by the removed window count. Example: with A(0, 3 windows), B(3, 2)
     * and C(5, 4), removing 0 until 2 moves C to 3 and then to 0. Detached holders are only marked
     * removed; releasePeriod still releases them later.
     */
    fun removeHolders(fromIndex: Int, toIndex: Int) {
        for (index in toIndex - 1 downTo fromIndex) {
            val list = cornerMatrices as ArrayList<SourceHolder>
            val holder = list.removeAt(index)
            (pointBuffer as HashMap<Any, SourceHolder>).remove(holder.uid)
            val delta = -holder.source.timeline.inner.windowCount()
            for (following in index until list.size) {
                list[following].firstIndex += delta
            }
            holder.isRemoved = true
            if (attached) {
                releaseIfUnused(holder)
            }
        }
    }
}
