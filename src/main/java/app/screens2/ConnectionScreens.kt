/*
 * Composes the connection screens by calling the Compose runtime directly. Every composable here
 * except ConnectionSetupScreen opens a restart group and builds a dirty bitmask from the caller's
 * changed flags and from comparisons of its parameters. It skips to the group end when every
 * tracked slot is unchanged, and on exit registers a lambda that calls the same function again
 * with bit 0 of changed set. QrCodeScannerScreen resolves its defaults, remembers one barcode
 * analyzer, collects the permission status and passes it, the denial callbacks and a preview
 * lambda to the permission gate. RPAModuleScreen collects the close flag and a remembered close
 * reference for ConnectionTopBar, and two list helpers follow.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.screens2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import components.ProgressIndicators
import app.ui10.ScaffoldWithToolbarKt
import components.TextComponents
import kotlin.reflect.KFunction
import app.rpa.RpaModuleHolder
import app.theme2.AppTheme
import androidx.compose.runtime.Applier
import app.compose.ComposeNodes
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import app.compose.ComposeCalls
import app.compose.dpOf
import app.compose.LayoutHelper
import app.theme.ThemeAccessors
import client.LocalizedStrings
import app.barcode.BarcodeAnalyzer
import app.barcode.BarcodeType
import app.libraries.WrapperAdapter
import permissions.PermissionCalls
import permissions.PermissionHelper
import permissions.PermissionStatus
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.LocalFocusManager
import app.parking.ui.QrScannerViewModel
import app.textfield.BackItem
import app.textfield.Toolbar
import app.ui10.ViewModelBinder
import org.koin.androidx.compose.koinViewModel

/**
 * QR code scanner screen with camera permission handling.
 */
fun QrCodeScannerScreen(
    onResult: (Any?) -> Unit,
    modifier: Modifier?,
    scannerState: PermissionHelper?,
    onDeniedAfterSettingsResult: () -> Unit,
    onDenied: () -> Unit,
    onShowRationale: (() -> Unit)?,
    onDeniedPermanently: (() -> Unit)?,
    content: ComposableLambda?,
    composer: Composer,
    changed: Int
) {
    // Falls back to onDenied when no own handler is given
    var deniedPermanentlyHandler: (() -> Unit)? = onDenied
    // The format is always QR codes, yet it still fills slot 0 (bits 1-3) of the dirty mask and is
    // compared through changed(format).
    val format = BarcodeType.QR_CODE
    val composerImpl = composer
    composerImpl.startRestartGroup(1906131567)
    // Each parameter owns a three-bit slot starting at bit 1. When the caller left a slot zero,
    // the parameter is compared here, with 4 meaning changed and 2 meaning unchanged. For example,
    // changed = 0 and the same format as last pass gives dirty = 2.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(format)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onResult)) 32 else 16)
    }
    // The modifier slot (bits 7-9), the scanner-state slot (bits 10-12, set just below) and slot 7
    // (bits 22-24) get fixed flags instead of comparisons when the caller left them zero.
    var dirtyAll = dirty or 0x180
    if ((changed and 0xc00) == 0) {
        dirtyAll = dirty or 0x580
    }
    if ((changed and 0x6000) == 0) {
        dirtyAll = dirtyAll or (if (composerImpl.changedInstance(onDeniedAfterSettingsResult)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirtyAll = dirtyAll or (if (composerImpl.changedInstance(onDenied)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirtyAll = dirtyAll or (if (composerImpl.changedInstance(onShowRationale)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirtyAll = dirtyAll or 0x400000
    }
    if ((changed and 0x6000000) == 0) {
        dirtyAll = dirtyAll or (if (composerImpl.changedInstance(content)) 67108864 else 33554432)
    }
    val scannerModifier: Modifier?
    val state: PermissionHelper?
    if ((dirtyAll and 0x2492493) == 38347922 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        // On a skip the incoming values are kept, so the restart lambda registered at the end
        // receives them unchanged.
        scannerModifier = modifier
        state = scannerState
        deniedPermanentlyHandler = onDeniedPermanently
    } else {
        composerImpl.startDefaults()
        val empty = Composer.Empty
        val dirtyDefaults: Int
        // With bit 0 set and no defaults required, caller values are kept; otherwise a missing
        // modifier or scanner state is replaced by its default.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            // 0xfe3fe3ff clears slots 3 (bits 10-12) and 7 (bits 22-24), the scanner state and the
            // permanent-denial handler, which are the two parameters that take defaults.
            dirtyDefaults = dirtyAll and 0xfe3fe3ff.toInt()
            scannerModifier = modifier
            state = scannerState
            deniedPermanentlyHandler = onDeniedPermanently
        } else {
            val defaultModifier = modifier ?: Modifier
            state = scannerState ?: PermissionCalls.rememberCamera(composerImpl)
            dirtyDefaults = dirtyAll and 0xfe3fe3ff.toInt()
            scannerModifier = defaultModifier
            deniedPermanentlyHandler = onDeniedPermanently ?: onDenied
        }
        composerImpl.endDefaults()
        composerImpl.startReplaceableGroup(-1510021122)
        // The analyzer is built only while the slot still holds Composer.Empty. Later passes reuse
        // that first instance, including the onResult it captured on that first pass.
        var remembered = composerImpl.rememberedValue()
        if (remembered == empty) {
            remembered = BarcodeAnalyzer(WrapperAdapter(10, false), format, onResult)
            composerImpl.updateRememberedValue(remembered)
        }
        val analyzer = remembered as BarcodeAnalyzer
        composerImpl.endReplaceGroup()
        // The assertion throws NullPointerException if the state is null here; in the defaults
        // branch a null has already been replaced by the remembered camera helper.
        state!!
        composerImpl.startReplaceableGroup(280232012)
        // The status is collected as Compose state, so a status change recomposes this group and
        // the gate runs again with the new value.
        val permissionState = ComposeCalls.collectAsState(state.status, composerImpl)
        composerImpl.endReplaceGroup()
        // The gate's flags are rebuilt from dirtyDefaults. onDenied moves from bits 16-18 to 4-6
        // (shr 12), onDeniedAfterSettingsResult from 13-15 to 10-12 (shr 3), and onShowRationale
        // from 19-21 to 13-15 (shr 6). 0x30000 puts the fixed value 0b011 in slot 5, the preview
        // lambda.
        PermissionCalls.gate(
            permissionState.value as PermissionStatus,
            onDenied,
            deniedPermanentlyHandler,
            onDeniedAfterSettingsResult,
            onShowRationale,
            ComposeCalls.lambda(991998234, scannerPreview(scannerModifier, analyzer, content), composerImpl),
            composerImpl,
            0x30000 or (dirtyDefaults shr 12 and 0x70) or (dirtyDefaults shr 3 and 0x1c00) or (dirtyDefaults shr 6 and 0xe000)
        )
    }
    // The restart lambda passes the resolved modifier, state and handler rather than the original
    // arguments, and sets bit 0 so the keep-caller-values branch runs instead of resolving
    // defaults again.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { nextComposer, _ -> QrCodeScannerScreen(onResult, scannerModifier, state, onDeniedAfterSettingsResult, onDenied, onShowRationale, deniedPermanentlyHandler, content, nextComposer, ComposeCalls.changedFlags(changed or 1)) }
    }
}

/**
 * The enrollment's QR intro (route enrollmentQrIntro): the QR input's explanation, its info link and its scan button
 * ([ErrorContent], the enrollment's QR tab), under a back toolbar, over the enrollment's QR view model, whose scan
 * opens the enrollment's QR scanner and takes the VIN scanned there as the enrollment's input.
 */
@androidx.compose.runtime.Composable
fun ConnectionSetupScreen() {
    // The view model comes from Koin's Compose integration and is handed to ViewModelBinder before
    // the layout; the back item and both callbacks given to ErrorContent are method references on
    // it.
    val viewModel: QrScannerViewModel = koinViewModel()
    ViewModelBinder(viewModel)
    Column {
        Toolbar(navigation = BackItem(onClick = viewModel::onGoBack))
        ErrorContent(LocalFocusManager.current, viewModel::onOpenQrScanner, viewModel::onOpenQrInfo)
    }
}

/**
 * Loading indicator shown while the connection is being established.
 */
fun ConnectionLoadingIndicator(composer: Composer, changed: Int) {
    val modifier = Modifier
    val composerImpl = composer
    composerImpl.startRestartGroup(-1056373824)
    val dirty = if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
    // Only slot 0, the modifier, is tracked; mask 3 equal to 2 means bit 0 is clear and that slot
    // is unchanged.
    if ((dirty and 3) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        Arrangement.Start
        val arrangement = Arrangement.spacedBy(dpOf(ThemeAccessors.spacings(composerImpl).m))
        val alignment = Alignment.CenterHorizontally
        // The column is emitted by hand. Its measure policy is built from the theme spacing and
        // centered alignment, a layout node is created while inserting or reused otherwise, and
        // the policy, composition locals and key hash are written into it.
        composerImpl.startReplaceableGroup(-483455358)
        val measurePolicy = ComposeNodes.column(arrangement, alignment, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val compoundKey = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val factory = ComposeNodes.Constructor
        val materializer = ComposeNodes.materialize(modifier, composerImpl)
        if (composerImpl.applier !is Applier<*>) {
            ComposeNodes.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        ComposeNodes.set(measurePolicy, ComposeNodes.SetMeasurePolicy, composerImpl)
        ComposeNodes.set(localMap, ComposeNodes.SetResolvedCompositionLocals, composerImpl)
        val setKey = ComposeNodes.SetCompositeKeyHash
        // The key hash is written on insertion, or when the remembered value differs from the
        // current compound key.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
            LayoutHelper.setCompositeKeyHash(compoundKey, composerImpl, compoundKey, setKey)
        }
        LayoutHelper.materializeContent(0, materializer, null, composerImpl, 2058660585)
        val indicatorModifier = modifier.size(dpOf(ThemeAccessors.dimensions(composerImpl).spinnerBodyCenterSize))
        val indicatorColor = ThemeAccessors.colorScheme(composerImpl).loadingSpinner.onPrimary
        ProgressIndicators.CircularLoader(indicatorModifier, ThemeAccessors.dimensions(composerImpl).spinnerBodyCenterStrokeSize, indicatorColor, null, composerImpl, 0, 8)
        val textStyle = AppTheme.typography(composerImpl).body()
        TextComponents.StyledText(
            LocalizedStrings.localize("connection_establishment_loading_indicator_description", composerImpl),
            textStyle,
            modifier,
            null,
            0,
            false,
            0,
            0L,
            TextAlign.Center,
            composerImpl,
            384,
            248
        )
        LayoutHelper.endGroups(composerImpl, false, true, false, false)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { nextComposer, _ -> ConnectionLoadingIndicator(nextComposer, ComposeCalls.changedFlags(changed or 1)) }
    }
}

/**
 * Top bar for the connection establishment screens.
 */
fun ConnectionTopBar(
    changed: Int,
    modifier: Modifier,
    onClose: () -> Unit,
    composer: Composer,
    showClose: Boolean
) {
    val composerImpl = composer
    composerImpl.startRestartGroup(1187141470)
    // Slots are the modifier in bits 1-3, showClose in bits 4-6 and onClose in bits 7-9; mask 0x93
    // equal to 0x92 below requires bit 0 clear and all three unchanged.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(showClose)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClose)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val title = LocalizedStrings.localize("connection_establishment_top_bar_title", composerImpl)
        app.ui.theme2.ColorRole.Primary
        val arrangement = Arrangement.Center
        val alignment = Alignment.CenterHorizontally
        // Bits 1-3 of dirty pass through as they are, bits 4-6 move up six places to 10-12, and
        // bits 7-9 go unchanged into the second flag word together with 0x36; the rest are fixed
        // values.
        ScaffoldWithToolbarKt.TopBar(
            modifier,
            title,
            showClose,
            null,
            false,
            false,
            null,
            null,
            null,
            arrangement,
            alignment,
            onClose,
            composerImpl,
            (dirty and 0xe) or 0x36030180 or (dirty shl 6 and 0x1c00),
            (dirty and 0x380) or 0x36,
            208
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { nextComposer, _ -> ConnectionTopBar(ComposeCalls.changedFlags(changed or 1), modifier, onClose, nextComposer, showClose) }
    }
}

/**
 * Top bar of the RPA module, wired to the view model's close action.
 */
fun RPAModuleScreen(
    modifier: Modifier,
    viewModel: RpaModuleHolder,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer
    composerImpl.startRestartGroup(-632884963)
    // The modifier occupies bits 1-3 and the view model bits 4-6; 0x13 equal to 18 below means bit
    // 0 is clear and both are unchanged.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(viewModel)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // showClose is collected as state and cast to Boolean on every pass, so a new value
        // recomposes this group and redraws the bar.
        val showClose = ComposeCalls.collectAsState(viewModel.showClose, composerImpl).value as Boolean
        composerImpl.startReplaceGroup(-1538752985)
        val viewModelChanged = composerImpl.changedInstance(viewModel)
        var closeAction = composerImpl.rememberedValue()
        // The close reference is rebuilt only when a different view model instance arrives, so the
        // top bar receives the same onClose across passes.
        if (viewModelChanged || closeAction == Composer.Empty) {
            closeAction = viewModel::closeRPAModule
            composerImpl.updateRememberedValue(closeAction)
        }
        val onClose = closeAction as KFunction<*>
        composerImpl.endReplaceGroup()
        // Only the modifier's flags (dirty and 0xe) are forwarded; the showClose and onClose slots
        // stay zero, so ConnectionTopBar compares those two itself.
        ConnectionTopBar(dirty and 0xe, modifier, onClose as () -> Unit, composerImpl, showClose)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { nextComposer, _ -> RPAModuleScreen(modifier, viewModel, nextComposer, ComposeCalls.changedFlags(changed or 1)) }
    }
}

/**
 * Copies the non-null elements in order into a new list sized to the input. An empty or all-null
 * list yields an empty list, and [1, null, 2] gives [1, 2].
 */
fun filterNonNull(list: ArrayList<*>): ArrayList<Any> {
    val nonNull = ArrayList<Any>(list.size)
    for (element in list) {
        element?.let { nonNull.add(it) }
    }
    return nonNull
}

/**
 * Joins the elements with [separator]. Bit 0 of [mask] selects the default separator ", ",
 * bit 5 drops [transform].
 */
fun List<*>.joinToStringSafe(
    separator: String,
    transform: ((Any?) -> CharSequence)?,
    mask: Int
): String {
    var s = separator
    var h = transform
    if ((mask and 1) != 0) {
        s = ", "
    }
    if ((mask and 0x20) != 0) {
        h = null
    }
    val builder = StringBuilder()
    builder.append("")
    var count = 0
    // The separator goes before every element except the first. So [a, null, 3] with mask 1 gives
    // "a, null, 3", and an empty list gives "".
    for (element in this) {
        ++count
        if (count > 1) builder.append(s)
        // A non-null transform supplies the text appended for the element.
        if (h != null) {
            builder.append(h(element))
            continue
        }
        when (element) {
            // Without a transform, a null goes through the CharSequence overload and appears as
            // the text null, characters are appended as themselves and all other values through
            // toString().
            null, is CharSequence -> builder.append(element as CharSequence?)
            is Char -> builder.append(element)
            else -> builder.append(element.toString())
        }
    }
    builder.append("")
    return builder.toString()
}
