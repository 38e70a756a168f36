/*
 * Composes a navigation flow and an empty-state column. WelviViaRoute remembers a navigator, a
 * saveable value, an in-memory history state with its setter, and route and result handlers. It
 * builds a graph lambda from them and starts a nav host at "/overview". The graph is rebuilt only
 * when the list instance or one of those handles changes. WelviViaEmptyState lays out a title, a
 * spacer and a message in a column, choosing one of two message strings by its flag. Both
 * functions register a restart block that re-invokes them with bit 0 of changed set.
 */
package app.ui9

import androidx.compose.foundation.layout.SizeModifiers
import androidx.lifecycle.Lifecycle
import com.google.android.gms.internal.measurement.ComposerSteps
import common.StringResources
import common.TextViews
import helpers.NavigatorOutlines
import history.HistoryState
import historyflow.ChargingHistoryRouteLambda
import historyflow.HistoryResultLambda
import historyflow.HistoryTransitionLambda
import layout.Arrangements
import layout.ColumnPolicies
import measure.Materializers
import navflow.FlowNavigators
import navflow.NavigatorCallback
import node.NodeSetters
import outline.ComposeOutlines
import runtime.Applier
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.MutableState
import runtime.SkippableUpdater
import runtime.SlotMarker
import savers.InitialValueLambda
import statelambdas.StateUpdateLambda
import style.TextAlign
import theme.Colors
import theme.ColorsLocal
import app.theme2.Dimensions
import theme.DimensionsLocal
import app.theme2.Typography
import theme.TypographyLocal
import transitions.RouteTransitionLambda
import app.viewmodel6.Alignments
import filters.Modifier
import app.viewmodel6.ModifierRoot

/**
 * list is the only parameter. Its slot holds 4 when changedInstance sees a new instance and 2
 * otherwise.
 */
fun WelviViaRoute(list: ArrayList<*>, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-320769319)
    // Masking with 3 keeps the unchanged bit and bit 0, so the body is skipped only for an
    // unchanged list on a call that is not forced. changed = 0 with the same list gives 2, while a
    // restart with changed or 1 gives 3.
    if (((if ((changed and 6) == 0) (if (composerImpl.changedInstance(list)) 4 else 2) or changed else changed) and 3) == 2 && composerImpl.skipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        val navigator = FlowNavigators.rememberFlowNavigator("WelviViaFlowScreen", composerImpl)
        val inputs = arrayOf<Any?>()
        composerImpl.startReplaceableGroup(-1938386049)
        var initial = composerImpl.rememberedValue()
        val empty = ComposerCompanion.Empty
        // These remembered values have no keys. Each is created once, on first composition, and
        // reused on later passes at this call site.
        if (initial === empty) {
            initial = InitialValueLambda(10)
            composerImpl.updateRememberedValue(initial)
        }
        val initialValue = initial as Function0<*>
        composerImpl.end(false)
        // The saveable value is produced by initialValue and has no inputs, so changes to list
        // never reset it.
        val savedState = SaveableValues.rememberSaveable(inputs, null, null, initialValue, composerImpl, 3072, 6) as MutableState<*>
        composerImpl.startReplaceableGroup(-1938383935)
        var history = composerImpl.rememberedValue()
        if (history === empty) {
            // History starts with an empty list and both nullable fields null. It is held with
            // remember rather than the saveable call above.
            history = ComposeRuntime.mutableStateOf(HistoryState(emptyList(), null, null), SlotMarker.equalityPolicy)
            composerImpl.updateRememberedValue(history)
        }
        val historyState = history as MutableState<*>
        // onHistoryChange is built once around historyState and passed to the graph builder
        // together with historyState.
        var setter = ComposerSteps.nextGroupValue(-1938379692, composerImpl, false)
        if (setter === empty) {
            setter = StateUpdateLambda(historyState, 4)
            composerImpl.updateRememberedValue(setter)
        }
        val onHistoryChange = setter as Function1<*, *>
        var transition = ComposerSteps.nextGroupValue(-1938376128, composerImpl, false)
        if (transition === empty) {
            transition = HistoryTransitionLambda(0)
            composerImpl.updateRememberedValue(transition)
        }
        val navigationAction = NavigatorOutlines.bindNavigator(composerImpl, false, navigator, transition as Function2<*, *, *>, -1938371947)
        var overviewMatcher = composerImpl.rememberedValue()
        if (overviewMatcher === empty) {
            overviewMatcher = RouteTransitionLambda(3)
            composerImpl.updateRememberedValue(overviewMatcher)
        }
        val overviewMapper = overviewMatcher as Function1<*, *>
        composerImpl.end(false)
        // overviewRoute and detailRoute come from the navigator through fixed matcher lambdas.
        // Both feed the graph builder and its change check.
        val overviewRoute = navigator.routeFor(overviewMapper)
        composerImpl.startReplaceableGroup(-1938369328)
        var detailMatcher = composerImpl.rememberedValue()
        if (detailMatcher === empty) {
            detailMatcher = RouteTransitionLambda(4)
            composerImpl.updateRememberedValue(detailMatcher)
        }
        val detailMapper = detailMatcher as Function1<*, *>
        composerImpl.end(false)
        val detailRoute = navigator.routeFor(detailMapper)
        val callback = NavigatorCallback(navigator, 1)
        composerImpl.startReplaceableGroup(-1938362681)
        val savedChanged = composerImpl.changed(savedState)
        // The result handler is recreated when savedState changes, so it refers to the current
        // saveable holder.
        var result = composerImpl.rememberedValue()
        if (savedChanged || result === empty) {
            result = HistoryResultLambda(savedState, 0)
            composerImpl.updateRememberedValue(result)
        }
        val resultHandler = result as Function2<*, *, *>
        composerImpl.end(false)
        val resultAction = navigator.actionFor(resultHandler)
        val navController = navigator.rememberNavController(composerImpl)
        composerImpl.startReplaceableGroup(-1938356305)
        // The non-short-circuit or runs every changed call on each pass, so each compared value is
        // recorded every time. With || a true early term would skip the later calls.
        val graphChanged = composerImpl.changedInstance(list) or composerImpl.changed(navigationAction) or
                composerImpl.changed(overviewRoute) or composerImpl.changed(resultAction) or
                composerImpl.changed(callback) or composerImpl.changed(detailRoute) or composerImpl.changed(savedState)
        var graph = composerImpl.rememberedValue()
        // When any compared input changes, a new builder is stored and the nav host receives a new
        // graph lambda.
        if (graphChanged || graph === empty) {
            val builder = ChargingHistoryRouteLambda(list, navigationAction, onHistoryChange, overviewRoute, resultAction, callback, detailRoute, historyState, savedState)
            composerImpl.updateRememberedValue(builder)
            graph = builder
        }
        val graphBuilder = graph as Function1<*, *>
        composerImpl.end(false)
        // The graph starts at "/overview", and the optional arguments are left null.
        NavHosts.navHost(navController, "/overview", null, null, null, null, null, null, null, graphBuilder, composerImpl, 48, 508)
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = { c: Composer, _: Int -> WelviViaRoute(list, c, changed or 1) }
    }
}

/**
 * Bit 1 of defaults marks modifier as omitted and bit 2 marks isDefault as omitted. Omitted values
 * become ModifierRoot and true, but only inside the composing branch.
 */
fun WelviViaEmptyState(modifier: Modifier, isDefault: Boolean, composer: Composer, changed: Int, defaults: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-377253421)
    val modifierDefault = defaults and 1
    var dirty: Int
    var modifier1: Modifier
    // An omitted parameter's slot is filled with both bits (6 or 0x30), which the skip check reads
    // as an unchanged argument.
    if (modifierDefault != 0) {
        dirty = changed or 6
        modifier1 = modifier
    } else if ((changed and 6) == 0) {
        modifier1 = modifier
        dirty = changed or (if (composerImpl.changed(modifier)) 4 else 2)
    } else {
        modifier1 = modifier
        dirty = changed
    }
    val flagDefault = defaults and 2
    var useDefault = isDefault
    if (flagDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedBoolean(useDefault)) 32 else 16)
    }
    // 0x13 keeps bit 0 and the unchanged bit of both slots. Example: both parameters omitted with
    // changed = 0 give 6 or 0x30 = 54, and 54 and 0x13 = 18, so the call may skip. A changed
    // modifier puts 4 in its slot, and the result becomes 16.
    if ((dirty and 0x13) == 18 && composerImpl.skipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        val companion = ModifierRoot
        if (modifierDefault != 0) {
            modifier1 = companion
        }
        if (flagDefault != 0) {
            useDefault = true
        }
        val top = Arrangements.top
        val start = Alignments.start
        // The column stacks children from the top, aligned to the start edge.
        // ComposeOutlines.endColumn closes the block opened here.
        composerImpl.startReplaceableGroup(-483455358)
        val measurePolicy = ColumnPolicies.columnMeasurePolicy(top, start, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val factory = NodeSetters.nodeFactory
        val materializer = Materializers.modifierMaterializerOf(modifier1)
        // The node is emitted only through an Applier; otherwise invalidApplier is called before
        // any node work.
        if (composerImpl.applier !is Applier) {
            ComposeRuntime.invalidApplier()
        }
        composerImpl.startReusableNode()
        // On first composition a layout node is created from the factory; on later passes the
        // existing node is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        ComposeRuntime.setNodeProperty(measurePolicy, NodeSetters.setMeasurePolicy, composerImpl)
        ComposeRuntime.setNodeProperty(localMap, NodeSetters.setCompositionLocals, composerImpl)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        // The composite key hash is written only when the node is new or the stored hash differs.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            ComposeOutlines.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        ComposeOutlines.materialize(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
        // The title uses the theme's title style and primary text color. Both are read from
        // composition locals, so a theme change recomposes this text.
        val title = StringResources.stringResource(composerImpl, 2131886416)
        val typographyLocal = TypographyLocal.local
        val titleStyle = (composerImpl.consume(typographyLocal) as Typography).titleStyle()
        val colorsLocal = ColorsLocal.local
        TextViews.text(0, 0, 0, 0, 64500, (composerImpl.consume(colorsLocal) as Colors).primaryText(), 0L, 0L, 0L, null, titleStyle, title, null, null, null, null, composerImpl,
            TextAlign(3), null, false)
        Spacers.spacer(SizeModifiers.height(SizeModifiers.fillMaxWidth(companion, 1.0f),
            (composerImpl.consume(DimensionsLocal.local) as Dimensions).spacing), composerImpl)
        // useDefault selects between two message strings, and it is true when isDefault is
        // omitted.
        val message = StringResources.stringResource(composerImpl, if (useDefault) 2131886418 else 2131886417)
        val bodyStyle = (composerImpl.consume(typographyLocal) as Typography).bodyStyle()
        TextViews.text(0, 0, 0, 0, 64500, (composerImpl.consume(colorsLocal) as Colors).secondaryText(), 0L, 0L, 0L, null, bodyStyle, message, null, null, null, null, composerImpl,
            TextAlign(3), null, false)
        ComposeOutlines.endColumn(composerImpl, false, true, false, false)
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        // The block passes the resolved modifier1 and useDefault along with the original defaults,
        // so omitted parameters are resolved the same way again.
        restartScope.block = { c: Composer, _: Int ->
            WelviViaEmptyState(modifier1, useDefault, c, changed or 1, defaults)
        }
    }
}
