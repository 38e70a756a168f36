/*
 * Wires a booking-history screen to its view model, turns a drive data event into a screen state,
 * and finds emoji metadata inside a mapped font file. ServiceBookingRoute resolves
 * ServiceBookingViewModel2 from the current view model store and collects its state. It passes
 * that state and remembered callback references to ServiceBookingContent, which shows either an
 * error dialog or a scaffold with a top bar and body. mapDriveState reads several sections of one
 * DataEventTwo and packs selected fields into a ScreenStateData2. readMetadata walks the
 * big-endian table directory of the buffer to the meta table and returns the FlatBuffer list
 * stored under an emoji data tag.
 */
@file:JvmName("DriveStateMapper")
package app.ui9

import actionlambdas.DismissActionLambda
import app.booking2.BookingHistoryState
import app.booking2.ServiceBookingViewModel2
import common.DriveDirection
import common.DriveEventReader
import common.EnvironmentMapper
import components.ErrorDialogs
import components.ViewModelEffects
import contentlambdas.ContentLambda
import diagnostics.Diagnostic1
import diagnostics.Diagnostic2
import diagnostics.DiagnosticDefault
import dicompose.ScopeLocal
import vehicle.messages.ScreenStateData2
import drivestate.VehicleMessagesData
import statemachine2.DataEventTwo
import androidx.emoji2.text.flatbuffer.MetadataList
import app.compose.lambda.ComposableLambdas
import material.ScreenScaffold
import runtime.ComposeRuntime
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer.Companion as ComposerCompanion
import androidx.compose.runtime.Composer as ComposerImpl
import app.state5.BaseViewModel
import app.parking.message.ResumeMode
import app.parking.message.TouchState
import toolbarlambdas.TopBarLambda
import viewmodelowner.ViewModelOwnerLocal
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer

/**
 * The route takes no arguments of its own, so it can skip only when the caller passes changed == 0
 * and the composer allows skipping; otherwise it resolves the view model and composes the content.
 */
fun ServiceBookingRoute(composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(523430568)
    if (changed == 0 && composerImpl.skipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startReplaceableGroup(-1614864554)
        val owner = ViewModelOwnerLocal.current(composerImpl)
        // Without a store owner the view model cannot be resolved, so composition stops here with
        // an IllegalStateException.
        if (owner == null) {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
        }
        val extras = ViewModelExtras.defaultExtras(owner, composerImpl)
        val scope = ScopeLocal.current(composerImpl)
        val resolved = ViewModelResolver.resolveViewModel(
            ServiceBookingViewModel2::class,
            owner.viewModelStore, null, extras, null, scope, null
        )
        composerImpl.end(false)
        // The resolved instance is bound through BaseViewModel for its shared effects, and only
        // then cast to the concrete type whose state and callbacks are used below.
        val baseViewModel = resolved as BaseViewModel
        ViewModelEffects.bind(baseViewModel, false, composerImpl, 0, 1)
        val viewModel = baseViewModel as ServiceBookingViewModel2
        // Reading value subscribes this group to readState, so each new BookingHistoryState
        // recomposes the route and is passed down to the content.
        val state = ComposeRuntime.collectAsState(viewModel.readState, null, composerImpl, 0, 1).value as BookingHistoryState
        // Each callback is a method reference remembered per view model instance. While viewModel
        // stays the same, the same function object comes back, so the content's changedInstance
        // checks see no change and it can skip. A slot holding Empty means first composition, and
        // a fresh reference is stored.
        composerImpl.startReplaceGroup(-1243746295)
        val goBackChanged = composerImpl.changedInstance(viewModel)
        var goBack = composerImpl.rememberedValue()
        val empty = ComposerCompanion.Empty
        if (goBackChanged || goBack === empty) {
            val reference = viewModel::onGoBack
            composerImpl.updateRememberedValue(reference)
            goBack = reference
        }
        composerImpl.end(false)
        val onGoBack = goBack as () -> Unit
        composerImpl.startReplaceGroup(-1243744805)
        val openChanged = composerImpl.changedInstance(viewModel)
        var open = composerImpl.rememberedValue()
        if (openChanged || open === empty) {
            val reference = viewModel::onOpenServiceBookingDetail
            composerImpl.updateRememberedValue(reference)
            open = reference
        }
        composerImpl.end(false)
        val onOpen = open as (String) -> Unit
        composerImpl.startReplaceGroup(-1243742769)
        val dismissChanged = composerImpl.changedInstance(viewModel)
        var dismiss = composerImpl.rememberedValue()
        if (dismissChanged || dismiss === empty) {
            val reference = viewModel::onDismissError
            composerImpl.updateRememberedValue(reference)
            dismiss = reference
        }
        composerImpl.end(false)
        ServiceBookingContent(state, onGoBack, onOpen, dismiss as () -> Unit, composerImpl, 0)
    }
    // endRestartGroup returns a scope only when this group read state. Its block re-runs the route
    // with bit 0 of changed set, which forces the body to run instead of skipping.
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = { c: Composer, _: Int -> ServiceBookingRoute(c, changed or 1) }
    }
}

/**
 * Each of the four parameters owns a slot in dirty at shifts 1, 4, 7 and 10. A slot holds 4 when
 * changedInstance sees a different argument and 2 when it does not, unless the caller already
 * filled that slot in changed.
 */
fun ServiceBookingContent(
    state: BookingHistoryState,
    onGoBack: () -> Unit,
    onOpen: (String) -> Unit,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-85382842)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changedInstance(state)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onGoBack)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onOpen)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onDismiss)) 2048 else 1024)
    }
    // 0x493 keeps bit 0 plus the unchanged bit of every slot. Example: changed = 0 with all four
    // arguments unchanged gives dirty = 2 or 16 or 128 or 1024 = 1170, so the check passes. A
    // restart passes changed or 1, the masked value becomes 1171, and the body runs.
    if ((dirty and 0x493) == 1170 && composerImpl.skipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        val empty = ComposerCompanion.Empty
        val error = state.error
        composerImpl.startReplaceGroup(66091878)
        // An error replaces the whole screen. The dialog is shown, the open groups are closed, the
        // restart block is registered, and the function returns before the scaffold is composed.
        if (error != null) {
            composerImpl.startReplaceGroup(-1479039127)
            // 0x1c00 isolates the onDismiss slot, where 2048 means a new onDismiss arrived. That
            // forces a fresh DismissActionLambda, so the dialog does not keep an older callback.
            val dismissChanged = (dirty and 0x1c00) == 2048
            var dismissAction = composerImpl.rememberedValue()
            if (dismissChanged || dismissAction === empty) {
                dismissAction = DismissActionLambda(9, onDismiss)
                composerImpl.updateRememberedValue(dismissAction)
            }
            val onErrorDismiss = dismissAction as Function1<*, *>
            composerImpl.end(false)
            ErrorDialogs.errorDialog(error, onErrorDismiss, null, composerImpl, 0, 4)
            composerImpl.end(false)
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = { c: Composer, _: Int ->
                    ServiceBookingContent(state, onGoBack, onOpen, onDismiss, c, changed or 1)
                }
            }
            return
        }
        composerImpl.end(false)
        // The top bar receives onGoBack and the body receives state and onOpen, each wrapped in a
        // remembered composable lambda under its own key.
        ScreenScaffold.scaffold(
            null, null,
            ComposableLambdas.rememberComposableLambda(-1032655391, TopBarLambda(6, onGoBack), composerImpl),
            null, null, null, 0, false, null, false,
            null, 0.0f, 0L, 0L, 0L, 0L, 0L,
            ComposableLambdas.rememberComposableLambda(-1065976632, ContentLambda(9, state, onOpen), composerImpl),
            composerImpl, 384, 12582912, 131067
        )
    }
    // This restart registration covers both the scaffold path and the skipped path.
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = { c: Composer, _: Int ->
            ServiceBookingContent(state, onGoBack, onOpen, onDismiss, c, changed or 1)
        }
    }
}

/**
 * Every field of the result is read from input, and the gear is converted through
 * DriveDirection.fromGear.
 */
fun mapDriveState(input: DataEventTwo): ScreenStateData2 {
    val registry = DriveEventReader.registryData(input)
    val power = DriveEventReader.registryData(input)
    val autopilot = DriveEventReader.registryData(input)
    val primary = DriveEventReader.registryData(input)
    // resumeMode is true only for ResumeMode.REVERSIBLE, and suspended only for
    // TouchState.ABORTED_RESUMING_POSSIBLE. Every other value maps to false.
    val resumeMode = DriveEventReader.container(input).resumeMode == ResumeMode.REVERSIBLE
    val suspended = DriveEventReader.registryData(input).touchState == TouchState.ABORTED_RESUMING_POSSIBLE

    val storageInfo = DriveEventReader.container(input)
    val driveDriverInfoData = DriveEventReader.driverInfo(input)
    val environmentAdjustments = EnvironmentMapper.map(DriveEventReader.layoutRoot(input))

    // A payload of any other type yields null, so the diagnostic falls back to DiagnosticDefault.
    val vehicleMessagesData = input.payload as? VehicleMessagesData
    val shouldPort = vehicleMessagesData?.diagnostic ?: DiagnosticDefault

    // items is true unless the resolved diagnostic equals Diagnostic1 or Diagnostic2.
    val items = !listOf(Diagnostic1, Diagnostic2).contains(shouldPort)
    val gearBasedSettings = DriveDirection.fromGear(DriveEventReader.container(input).gear)
    val dumpValue = ScreenStateData2.Companion
    val frontWheels = storageInfo.frontWheels
    val diagnosticData = driveDriverInfoData.diagnosticData
    val activateStatus = primary.activateStatus
    val segmentData = autopilot.segmentData
    val cars = power.cars
    val tiles = registry.tiles
    return ScreenStateData2(activateStatus, segmentData, cars, tiles, resumeMode, suspended, frontWheels, diagnosticData, environmentAdjustments, items, gearBasedSettings)
}

/**
 * The directory is walked on a duplicate, so the caller's buffer keeps its own position and byte
 * order. Each failed lookup ends in IOException.
 */
@Throws(IOException::class)
fun readMetadata(buffer: MappedByteBuffer): MetadataList {
    val buffer1 = buffer.duplicate()
    buffer1.order(ByteOrder.BIG_ENDIAN)
    (buffer1 as Buffer).position(buffer1.position() + 4)
    // After the four skipped version bytes comes the unsigned 16-bit table count. A count above
    // 100 is treated as unreadable.
    val tableCount = buffer1.getShort().toInt() and 0xffff
    if (tableCount > 100) {
        throw IOException("Cannot read metadata.")
    }
    (buffer1 as Buffer).position(buffer1.position() + 6)
    // The six bytes skipped just above put the buffer at the first 16-byte table record, laid out
    // as tag, checksum, offset and length.
    var dataIndex = 0
    var tableIndex = 0
    var metaOffset: Long
    // Only the tag and offset of each record are kept. If no record matches, metaOffset becomes -1
    // and the final throw is reached; with tableCount 0 that happens at once.
    while (true) {
        if (tableIndex >= tableCount) {
            metaOffset = -1L
            break
        }
        val tag = buffer1.getInt()
        (buffer1 as Buffer).position(buffer1.position() + 4)
        metaOffset = buffer1.getInt().toLong() and 0xffffffffL
        (buffer1 as Buffer).position(buffer1.position() + 4)
        // table tag "meta"
        if (1835365473 == tag) {
            break
        }
        tableIndex++
    }
    if (metaOffset != -1L) {
        // The table offset is absolute, so the skip is measured from the current position.
        // Example: a match on the fifth record leaves the position at 12 + 5 * 16 = 92, and a meta
        // table at 400 gives a skip of 308.
        val skip = (metaOffset - buffer1.position()).toInt()
        (buffer1 as Buffer).position(buffer1.position() + skip)
        (buffer1 as Buffer).position(buffer1.position() + 12)
        // The 12 bytes skipped above precede the unsigned data-map count. Each map holds a tag, an
        // offset and a length, and the length is read and discarded.
        val dataCount = buffer1.getInt().toLong() and 0xffffffffL
        while (dataIndex < dataCount) {
            val tag = buffer1.getInt()
            // Data offsets are relative to the start of the meta table, so the payload sits at
            // metaOffset + dataOffset, for example 400 + 64 = 464.
            val dataOffset = buffer1.getInt().toLong() and 0xffffffffL
            buffer1.getInt()
            // data tags "Emji" and "emji"
            if (1164798569 != tag && 1701669481 != tag) {
                dataIndex++
                continue
            }
            (buffer1 as Buffer).position((dataOffset + metaOffset).toInt())
            // The FlatBuffer payload is little-endian, unlike the big-endian headers before it;
            // the root table is read from the current position.
            return MetadataList.getRootAsMetadataList(buffer1)
        }
    }
    // This throw is reached when there is no meta table, or when none of its data maps carries
    // either emoji tag.
    throw IOException("Cannot read metadata.")
}
