/*
 * Builds the opening-hours section of a screen, handles one-time setup of a remote creator, and
 * provides a suspend bridge for a callback-based send. showOpeningHours emits a column with a
 * divider, a title and an inner column spaced by the item spacing. In that inner column, each
 * OpeningHours entry becomes a row of day range and first time range, followed by one end-aligned
 * row per extra time range. Each column and row node here is emitted with the same sequence:
 * measure policy, node creation or reuse, policy and locals set, composite key hash updated,
 * modifier materialized. initialize is synchronized and shares the initialized and loadedRenderer
 * fields, so after a successful setup later calls return 0 at once.
 */
@file:OptIn(InternalComposeApi::class)

package app.schedule

import androidx.compose.runtime.InternalComposeApi
import android.content.Context
import android.os.RemoteException
import android.util.Log
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.booking.model.OpeningHours
import availability.ServicesUnavailableException
import binder.ParcelWriter
import callbacks.ContinuationCallback
import checks.Preconditions
import com.google.android.gms.internal.measurement.J0_2
import common.CameraUpdates
import common.CreatorLoader
import common.ResourceTags
import components.DescriptorFactoryHolder
import components.Dividers
import components.Texts
import errors.RemoteFailureException
import helpers.ComposeHelpers
import kotlin.coroutines.suspendCoroutine
import layout.Arrangements
import layout.ColumnLayout
import layout.RowLayout
import measure.ModifierMaterializer
import node.ComposeUiNodes
import restart.RestartLambda
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import runtime.RuntimeHelpers
import runtime.SkippableUpdater
import spacers.Spacers
import spacing.SpacedText
import technology.veltenor.cat.genx.services.kes.`KeyExchangeServiceApp$sendMessage$2`
import testing.TestTags
import app.theme2.Dimensions
import theme.DimensionsLocals
import app.theme2.Typography
import theme.TypographyLocals
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import wrappers.ObjectWrapper

object OpeningHoursHelper {

    /**
     * Set only after both delegates are installed. A failed load leaves it false, so the next
     * initialize call tries again.
     */
    @JvmField
    var initialized: Boolean = false

    /**
     * Starts at 1 and becomes 2 when the creator reports renderer 2. The log maps 1 to LEGACY and
     * 2 to LATEST.
     */
    @JvmField
    var loadedRenderer: Int = 1

    /**
     * Composes the opening-hours section for the given entries inside a restart group, so it can
     * be rerun with the same list. It skips all work when the list compares as unchanged.
     */
    @JvmStatic
    fun showOpeningHours(openingHours: List<OpeningHours>, composer: Composer, changed: Int) {
        val composerImpl = composer
        composerImpl.startRestartGroup(-1504784693)
        // If the caller's flags leave bits 1-2 at 0, the list is compared by instance and marked 4
        // if changed or 2 if not. Otherwise the caller's flags are used as given.
        val dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changedInstance(openingHours)) 4 else 2) or changed
        } else {
            changed
        }
        // Skips only when the list bits read as unchanged and bit 0 is clear. A changed list
        // yields 4, and 4 | changed masked with 3 can never be 2.
        if ((dirty and 3) == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // The outer column stacks its children from the top and aligns them to the start edge.
            composerImpl.startReplaceableGroup(-483455358)
            val modifier = Modifier
            val top = Arrangements.top
            val start = Alignment.Start
            val columnPolicy = ColumnLayout.measurePolicy(top, start, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val constructor = ComposeUiNodes.nodeConstructor
            val materializer = ModifierMaterializer.materializerOf(modifier)
            // Checked once and reused for every node below, each of which calls invalidApplier
            // when the check fails.
            val hasApplier = composerImpl.applier is Applier
            if (!hasApplier) {
                RuntimeHelpers.invalidApplier()
            }
            composerImpl.startNode()
            // A new node is created on first composition. On later passes the existing node is
            // reused and only updated.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNodes.setMeasurePolicy
            RuntimeHelpers.set(columnPolicy, setMeasurePolicy, composerImpl)
            val setLocals = ComposeUiNodes.setLocals
            RuntimeHelpers.set(localMap, setLocals, composerImpl)
            val setCompositeKeyHash = ComposeUiNodes.setCompositeKeyHash
            // The composite key hash is written on insertion, or when the remembered value no
            // longer matches, so unchanged nodes skip the update.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                ComposeHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setCompositeKeyHash)
            }
            ComposeHelpers.materialize(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            Dividers.divider(0, 1, null, composerImpl)
            val dimensionsLocal = DimensionsLocals.LocalDimensions
            val title = SpacedText.spacerThenString(
                modifier,
                (composerImpl.consume(dimensionsLocal) as Dimensions).sectionSpacing,
                composerImpl,
                2131889563,
                composerImpl
            )
            val titleStyle = (composerImpl.consume(TypographyLocals.LocalTypography) as Typography).titleStyle()
            // The title text's modifier is tagged with the same number that spacerThenString
            // received, and the text uses the typography's titleStyle.
            Texts.text(
                0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L, ResourceTags.withTag(modifier, 2131889563), titleStyle, title,
                null, null, null, null, composerImpl, null, null, false
            )
            // The gaps between the inner column's rows come from the itemSpacing read back through
            // spacerThenConsume.
            val spacedBy = Arrangements.spacedBy(
                (Spacers.spacerThenConsume(
                    modifier,
                    (composerImpl.consume(dimensionsLocal) as Dimensions).itemSpacing,
                    composerImpl,
                    dimensionsLocal
                ) as Dimensions).itemSpacing
            )
            // The inner column holds the rows and goes through the same node sequence as the outer
            // column.
            composerImpl.startReplaceableGroup(-483455358)
            val listPolicy = ColumnLayout.measurePolicy(spacedBy, start, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val listKeyHash = composerImpl.compoundKeyHash
            val listLocalMap = composerImpl.currentCompositionLocalMap
            val listMaterializer = ModifierMaterializer.materializerOf(modifier)
            if (!hasApplier) {
                RuntimeHelpers.invalidApplier()
            }
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            RuntimeHelpers.set(listPolicy, setMeasurePolicy, composerImpl)
            RuntimeHelpers.set(listLocalMap, setLocals, composerImpl)
            if (composerImpl.inserting || composerImpl.rememberedValue() != listKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(listKeyHash, composerImpl, listKeyHash, setCompositeKeyHash)
            }
            ComposeHelpers.materialize(0, listMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            composerImpl.startReplaceableGroup(-2923812)
            // Each entry yields one row. An empty list emits no rows, but the divider and title
            // still appear.
            for (hours in openingHours) {
                // Fixed test tags on each row and text let UI tests find them by these strings.
                val rowModifier = TestTags.testTag(modifier, "opening_hours_row")
                composerImpl.startReplaceableGroup(693286680)
                val rowArrangement = Arrangements.start
                val topAlignment = Alignment.Top
                val rowPolicy = RowLayout.measurePolicy(rowArrangement, topAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocalMap = composerImpl.currentCompositionLocalMap
                val rowConstructor = ComposeUiNodes.nodeConstructor
                val rowMaterializer = ModifierMaterializer.materializerOf(rowModifier)
                if (!hasApplier) {
                    RuntimeHelpers.invalidApplier()
                }
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(rowConstructor)
                } else {
                    composerImpl.useNode()
                }
                RuntimeHelpers.set(rowPolicy, ComposeUiNodes.setMeasurePolicy, composerImpl)
                RuntimeHelpers.set(rowLocalMap, ComposeUiNodes.setLocals, composerImpl)
                val rowSetCompositeKeyHash = ComposeUiNodes.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    ComposeHelpers.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, rowSetCompositeKeyHash)
                }
                ComposeHelpers.materialize(0, rowMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                val dayRange = hours.dayRange
                val typographyLocal = TypographyLocals.LocalTypography
                val dayRangeStyle = (composerImpl.consume(typographyLocal) as Typography).bodyStyle()
                require(1.0f > 0.0) { "invalid weight ${1.0f}; must be greater than zero" }
                // Weight 1 with fill makes the day-range text take the row width left over by the
                // first time range, which pushes that range to the end of the row.
                val dayRangeModifier = TestTags.testTag(
                    LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true),
                    "opening_hours_row_day_range"
                )
                Texts.text(
                    0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L, dayRangeModifier, dayRangeStyle, dayRange,
                    null, null, null, null, composerImpl, null, null, false
                )
                val firstStyle = (composerImpl.consume(typographyLocal) as Typography).bodyStyle()
                val firstModifier = TestTags.testTag(modifier, "opening_hours_row_first_opening_hours")
                val firstOpeningHours = hours.firstOpeningHours
                Texts.text(
                    0, 0, 384, 0, 65528, 0L, 0L, 0L, 0L, firstModifier, firstStyle, firstOpeningHours,
                    null, null, null, null, composerImpl, null, null, false
                )
                ComposeHelpers.endGroups(composerImpl, false, true, false, false)
                // Wraps the optional extra rows in their own replaceable group, which is closed
                // after the null check. This keeps the group structure the same for entries with
                // and without extra ranges.
                composerImpl.startReplaceableGroup(-2902002)
                val otherOpeningHours = hours.otherOpeningHours
                // A null list means the entry has no extra time ranges. Otherwise each range gets
                // its own row, aligned to the end of the inner column by HorizontalAlignElement.
                if (otherOpeningHours != null) {
                    for (timeRange in otherOpeningHours) {
                        val end = Alignment.End
                        val otherModifier = TestTags.testTag(HorizontalAlignElement(end), "other_opening_hours_row")
                        composerImpl.startReplaceableGroup(693286680)
                        val otherPolicy = RowLayout.measurePolicy(Arrangements.start, topAlignment, composerImpl)
                        composerImpl.startReplaceableGroup(-1323940314)
                        val otherKeyHash = composerImpl.compoundKeyHash
                        val otherLocalMap = composerImpl.currentCompositionLocalMap
                        val otherConstructor = ComposeUiNodes.nodeConstructor
                        val otherMaterializer = ModifierMaterializer.materializerOf(otherModifier)
                        if (!hasApplier) {
                            RuntimeHelpers.invalidApplier()
                        }
                        composerImpl.startNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(otherConstructor)
                        } else {
                            composerImpl.useNode()
                        }
                        RuntimeHelpers.set(otherPolicy, ComposeUiNodes.setMeasurePolicy, composerImpl)
                        RuntimeHelpers.set(otherLocalMap, ComposeUiNodes.setLocals, composerImpl)
                        val otherSetCompositeKeyHash = ComposeUiNodes.setCompositeKeyHash
                        if (composerImpl.inserting || composerImpl.rememberedValue() != otherKeyHash) {
                            ComposeHelpers.updateCompositeKeyHash(otherKeyHash, composerImpl, otherKeyHash, otherSetCompositeKeyHash)
                        }
                        ComposeHelpers.materialize(0, otherMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                        val timeRangeStyle = (composerImpl.consume(TypographyLocals.LocalTypography) as Typography).bodyStyle()
                        val timeRangeModifier = TestTags.testTag(modifier, "other_opening_hours_row_time_range")
                        Texts.text(
                            0, 0, 384, 0, 65528, 0L, 0L, 0L, 0L, timeRangeModifier, timeRangeStyle, timeRange,
                            null, null, null, null, composerImpl, null, null, false
                        )
                        ComposeHelpers.endGroups(composerImpl, false, true, false, false)
                    }
                }
                composerImpl.endReplaceableGroup()
            }
            ComposeHelpers.endGroups(composerImpl, false, false, true, false)
            composerImpl.endReplaceableGroup()
            J0_2.s(
                modifier,
                (composerImpl.consume(DimensionsLocals.LocalDimensions) as Dimensions).sectionSpacing,
                composerImpl,
                false,
                true
            )
            composerImpl.endReplaceableGroup()
            composerImpl.endReplaceableGroup()
        }
        // Only a non-null scope gets a block. That block captures the original changed flags, 6
        // and the list, so a rerun starts from the same inputs.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = RestartLambda(changed, 6, openingHours)
        }
    }

    /**
     * Sets up the creator's delegates once under the object's lock and returns 0. If the creator
     * cannot be loaded, it returns the error code from the ServicesUnavailableException instead.
     */
    @JvmStatic
    @Synchronized
    fun initialize(context: Context): Int {
        Preconditions.checkNotNull(context, "Context is null")
        Log.d("j", "preferredRenderer: " + "null")
        // After a success, repeat calls skip straight to returning 0.
        if (!initialized) {
            val creator = try {
                CreatorLoader.load(context)
            } catch (e: ServicesUnavailableException) {
                // Returns without setting initialized, so the setup is retried on the next call.
                return e.errorCode
            }
            try {
                val cameraUpdateDelegate = creator.newCameraUpdateFactoryDelegate()
                Preconditions.checkPresent(cameraUpdateDelegate)
                CameraUpdates.delegate = cameraUpdateDelegate
                val descriptorDelegate = creator.newBitmapDescriptorFactoryDelegate()
                // An existing descriptor delegate is kept. The null check applies only when a new
                // one is installed.
                if (DescriptorFactoryHolder.delegate == null) {
                    Preconditions.checkNotNull(descriptorDelegate, "delegate must not be null")
                    DescriptorFactoryHolder.delegate = descriptorDelegate
                }
            } catch (e: RemoteException) {
                // Remote failures while building delegates are rethrown wrapped, and initialized
                // stays false.
                throw RemoteFailureException(e)
            }
            // Marked done before the renderer query, so a failure there is only logged and does
            // not make the setup repeat.
            initialized = true
            try {
                // The reply of transaction 9 is read before recycle hands it back. Only the value
                // 2 changes loadedRenderer; any other value keeps the current one.
                val reply = creator.transact(creator.obtainData(), 9)
                val rendererType = reply.readInt()
                reply.recycle()
                if (rendererType == 2) {
                    loadedRenderer = 2
                }
                // Sends the context wrapped in ObjectWrapper, followed by an int 0, through
                // transaction 10. Failures here are logged, not thrown.
                val wrappedContext = ObjectWrapper(context)
                val data = creator.obtainData()
                ParcelWriter.writeStrongInterface(data, wrappedContext)
                data.writeInt(0)
                creator.transactVoid(data, 10)
            } catch (e: RemoteException) {
                Log.e("j", "Failed to retrieve renderer type or log initialization.", e)
            }
            val renderer = loadedRenderer
            // Any value other than 1 or 2 would be logged as "null".
            Log.d(
                "j",
                "loadedRenderer: " + (if (renderer != 1) (if (renderer != 2) "null" else "LATEST") else "LEGACY")
            )
        }
        return 0
    }

    /**
     * Suspends the caller and hands send a callback built around the continuation. The function
     * returns whatever that callback resumes with, and it stays suspended until that happens.
     */
    @JvmStatic
    suspend fun awaitSendMessage(send: `KeyExchangeServiceApp$sendMessage$2`): Any? =
        suspendCoroutine { continuation ->
            send.invoke(ContinuationCallback(continuation, 0))
        }
}
