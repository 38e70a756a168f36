/*
 * Adapts one two-argument function object to many small composable, measure, pointer and drag
 * callbacks, choosing the body by the integer kind given at construction. Composable kinds take a
 * composer and a changed-flags integer. Unless the flags and the composer allow skipping, they run
 * content built from owner and arg. Measure kinds take a subcompose scope and packed constraints
 * and return a layout result. Pointer and drag kinds write state cells and Ref holders. Some kinds
 * create further instances of this class or of ContentLambda and PlacementLambda, so several kinds
 * run as steps of one pipeline.
 */
package app.certstore.lambda

import accessibility.RowSemantics
import animation.TransitionScope
import blocks.Arrangements
import blocks.BoxLayouts
import blocks.InsetValues
import blocks.PaddingModifiers
import blocks.RowContentScope
import blocks.RowContentScopeInstance
import blocks.RowLayouts
import com.google.android.gms.internal.measurement.J0_2
import common.BoxContent
import common.DrawModifiers
import common.ListRows
import common.ResourcePainters
import composeutil.NodeSteps
import constraint.ConstraintBuilder
import data.EntryList
import effects.ItemDisposeEffect
import fallback.FallbackContent
import geometry.PointOffset
import imaging.Images
import kotlin.jvm.internal.Ref
import lambdas.LambdaFactory
import lambdas.TrackedLambda
import lazylist.CachedItem
import lazylist.ItemContentFactory
import lazylist.ItemMeasureScope
import lazylist.ItemProvider
import lazylist.SaveableScopeHolder
import material.ItemSlotScope
import material.MeasuredContentLambda
import material.RangeDragState
import material.SizeDefaults
import material.SlotHost
import material.SlotPanel
import measure.LayoutModifiers
import measure.MeasurableItem
import measure.MeasureOutcome
import measure.MeasureRule
import measure.SlotNodeState
import measure.SubcomposeScope
import navhost.ComposableHost
import navhost.ScreenDestination
import navigation.BackStackEntry
import overlay.OverlayMeasurePolicy
import overlay.OverlayPositionCallback
import overlay.OverlaySemantics
import overlay.OverlayState
import params.ModifierParams
import placement.RefConstraintBlock
import pointer.InputScope
import pointer.PointerChange
import runtime.ComposeOps
import runtime.Composers
import runtime.ComposingContext
import runtime.ComposingContextImpl
import runtime.FloatCell
import runtime.NodeApplier
import runtime.NodeUpdater
import runtime.ValueState
import screens.ListEntry
import screens.ListSections
import screens.ResizeState
import semantics.SemanticsModifiers
import support.ConstraintsFactory
import support.ItemContent
import support.SaveableHolders
import theme.ConstrainBlocks
import theme.Sizes
import app.viewmodel6.Alignments
import app.viewmodel6.EmptyModifier
import app.viewmodel6.UiModifier
import uinode.NodeDefaults
import units.DpValue
import units.LayoutBounds
import velocity.VelocityOps
import velocity.VelocityRecorder
import widgets.InsetDefaults
import widgets.PickerDefaults
import widgets.PickerFormatter
import widgets.PickerState
import widgets.SheetHost
import widgets.SliderDrag
import widgets.StyleProviders
import widgets.StyleSet

// Composable and measure lambdas merged into one class; [kind] selects the body that invoke runs.
class ComposeContentLambda(val kind: Int, val owner: Any?, val arg: Any?) : Function2<Any?, Any?, Any?> {
    /**
     * Each call casts p1, p2, owner and arg to the types that the selected kind expects. A
     * mismatch throws ClassCastException, so a caller must pair each kind with matching owner and
     * arg values. Kinds 5, 7 and 27 return a measure result. Every other kind falls through to the
     * Unit return at the end.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // An unmatched kind, including any negative one or one above 28, lands in the else branch
        // and is treated as a section composable.
        when (kind) {
            0 -> {
              val composer = p1 as ComposingContext
              val changed = (p2 as Number).toInt()
              // Skip test used by most composable kinds: the changed bits under mask 0b1011 must
              // equal 0b0010 and the composer must report skipping. For example, changed = 2 gives
              // 2 and 11 = 2, which skips. Changed = 3 gives 3, so the body runs.
              if ((changed and 0b1011) == 0b0010 && (composer as ComposingContextImpl).isSkipping()) {
                (composer as ComposingContextImpl).skipToEnd()
              } else {
                val vm = owner as ConstraintsViewModel
                // The modifier chain adds semantics, then a position callback that reports to the
                // view model. The alpha step below hides the content until the view model says the
                // position can be calculated.
                val alpha = LayoutModifiers.onPositioned(
                  SemanticsModifiers.semantics(EmptyModifier.instance, false, PopupSemantics.properties),
                  PositionCallback(vm, 1)
                )
                val alpha1 =
                  DrawModifiers.alpha(alpha, if (vm.canCalculatePosition) 1.0F else 0.0F)
                // The ValueState in arg is wrapped as ContentLambda variant 2 and registered
                // through LambdaFactory, so it becomes the layout's child content.
                val param = ContentLambda(arg as ValueState, 2)
                val content = LambdaFactory.create(606497925, param, composer)
                val impl = composer as ComposingContextImpl
                // The following steps emit one layout node. Open the groups, read the compound
                // hash and the locals, check the applier, then start the node and create or reuse
                // it. After that, set the policy, the locals and the key hash, materialize the
                // modifier, run the content and close both groups. Reordering these steps would
                // misalign the composer's group structure.
                impl.openGroup(1406149896)
                val policy = DefaultMeasurePolicy.instance
                impl.openGroup(-1323940314)
                val block = impl.compoundHash
                val t = impl.localsMap()
                val factory = NodeDefaults.create
                val b = LayoutModifiers.materializer(alpha1)
                // The applier must be a NodeApplier before any node is started. Otherwise the code
                // calls invalidApplier and then throws NullPointerException.
                val u = impl.applier !is NodeApplier
                if (u) {
                  ComposeOps.invalidApplier()
                  throw NullPointerException()
                }
                impl.startNode()
                // A node is created only on first insertion. On recomposition the existing node is
                // reused, and the setters below update it in place.
                if (impl.inserting) {
                  impl.createNode(factory)
                } else {
                  impl.reuseNode()
                }
                val width = NodeDefaults.setPolicy
                ComposeOps.set(policy, width, impl)
                val parameter = NodeDefaults.setLocals
                ComposeOps.set(t, parameter, impl)
                val m = NodeDefaults.setKeyHash
                // The key hash is written on insertion, or when the remembered value differs from
                // the current compound hash. Otherwise this write is skipped.
                if (impl.inserting || impl.rememberedValue() != block) {
                  NodeSteps.applyKeyHash(block, impl, block, m)
                }
                val updater = NodeUpdater(impl)
                NodeSteps.materialize(0, b, updater, impl, 2058660585)
                J0_2.p(6, content, impl, false, true)
                // The two endGroup calls close the groups opened with the two keys above, in
                // reverse order.
                impl.endGroup(false)
                impl.endGroup(false)
              }
            }
            1 -> {
              val c = p1 as ComposingContext
              val changed = (p2 as Number).toInt()
              if ((changed and 0b1011) == 0b0010 && (c as ComposingContextImpl).isSkipping()) {
                (c as ComposingContextImpl).skipToEnd()
              } else {
                // The owner is a function from ModifierParams to a modifier. The modifier it
                // builds for arg becomes the only input of an empty box.
                val index = owner as (ModifierParams) -> UiModifier
                val modifier = index.invoke(arg as ModifierParams)
                BoxLayouts.box(modifier, c, 0)
              }
            }
            2 -> {
              // Pointer callback: the change is added to the velocity recorder before it is
              // consumed, so velocity tracking sees every event this handler receives.
              val change = p1 as PointerChange
              val distanceView = p2 as PointOffset
              val title = distanceView.packed
              VelocityOps.addChange(owner as VelocityRecorder, change)
              change.consume()
              val image = title
              val f = arg as Ref.LongRef
              // The packed offset is stored in the caller's LongRef, so code outside this lambda
              // can read the most recent drag offset after the callback returns.
              f.element = image
            }
            3 -> {
              val c = p1 as ComposingContext
              val params = (p2 as Number).toInt()
              if ((params and 0b1011) == 0b0010 && (c as ComposingContextImpl).isSkipping()) {
                (c as ComposingContextImpl).skipToEnd()
              } else {
                val viewModel = owner as SlotNodeState
                // The current boolean of the slot state decides whether the content is active. The
                // same value is passed to startReusable and is recorded through changedFlag.
                val flow = viewModel.activeState
                val collectAsState = flow.value as Boolean
                val booleanValue = collectAsState
                val impl = c as ComposingContextImpl
                impl.startReusable(booleanValue)
                val keyRead = impl.changedFlag(booleanValue)
                // When active, the content lambda in arg runs with changed flags 0. When inactive,
                // the group is deactivated up to its end, so its slots stay for later reuse.
                if (booleanValue) {
                  val zero = 0
                  val loading = arg as (Any?, Any?) -> Any?
                  loading.invoke(impl, zero)
                } else {
                  impl.deactivateToEnd(keyRead)
                }
                // Must pair with startReusable above on both branches, otherwise the reusable
                // group would be left open.
                impl.endReusable()
              }
            }
            4 -> {
              val composer = p1 as ComposingContext
              val alpha = (p2 as Number).toInt()
              if ((alpha and 0b1011) == 0b0010 && (composer as ComposingContextImpl).isSkipping()) {
                (composer as ComposingContextImpl).skipToEnd()
              } else {
                // Invokes the three-argument content from owner with the scope passed as arg and
                // changed flags 0. Kind 5 builds instances of this kind for subcomposition.
                val lambda = owner as (Any?, Any?, Any?) -> Any?
                val scope = arg as androidx.compose.foundation.layout.c_2
                val element = 0
                lambda.invoke(scope, composer, element)
              }
            }
            5 -> {
              val scope = p1 as SubcomposeScope
              // The constraints arrive packed in a LayoutBounds. The packed value is used both to
              // build the c_2 scope and, unchanged, as the measure constraints.
              val composition = (p2 as LayoutBounds).packed
              val constraintsScope = androidx.compose.foundation.layout.c_2(composition, scope)
              val noinlineFrame = Unit
              // The content is wrapped as kind 4, with the caller's TrackedLambda as owner and the
              // new scope as arg, so that content can read the constraints of this measure pass.
              val contentLambda = ComposeContentLambda(4, arg as TrackedLambda, constraintsScope)
              val onLayoutMeasureResult = TrackedLambda(contentLambda, true, -1945019079)
              // Unit is the slot id, so every measure pass recomposes into the same slot. The
              // resulting measurables are handed to the MeasureRule in owner, which produces the
              // returned layout result.
              val listOf = scope.subcompose(noinlineFrame, onLayoutMeasureResult)
              val elevation = owner as MeasureRule
              return elevation.measure(scope, listOf, composition)
            }
            6 -> {
              val c = p1 as ComposingContext
              val key = (p2 as Number).toInt()
              if ((key and 0b1011) == 0b0010 && (c as ComposingContextImpl).isSkipping()) {
                (c as ComposingContextImpl).skipToEnd()
              } else {
                val m = owner as ItemContentFactory
                // Gets the current item provider from the factory's provider lambda on each
                // composition, so the index and count below come from the latest data.
                val modifierRead = m.providerLambda
                val list = modifierRead.invoke() as ItemProvider
                val utility = arg as CachedItem
                val previous = utility.lastIndex
                val total = list.itemCount()
                val listIndex = utility.key
                // The cached index is trusted only if it is still in range and still holds the
                // same key. For example, with lastIndex 5 and itemCount 3, previous >= total, so
                // the key is looked up again.
                val isWithinBounds =
                  previous >= total || list.keyAt(previous) != listIndex
                val itemUri = if (isWithinBounds) {
                  // If the lookup finds the key, the cache is moved to the new index. If it
                  // returns -1, the cache keeps its old value and the item is treated as gone.
                  val itemFileIndex = list.indexOf(listIndex)
                  if (itemFileIndex != -1) {
                    utility.lastIndex = itemFileIndex
                  }
                  itemFileIndex
                } else {
                  previous
                }
                // The value is true when a valid index was found, and it activates the reusable
                // group. With -1 the group is deactivated, and no item content is composed.
                val isNegative = itemUri != -1
                val impl = c as ComposingContextImpl
                impl.startReusable(isNegative)
                val keyRead = impl.changedFlag(isNegative)
                if (isNegative) {
                  ItemContent.skippableItem(list, m.stateHolder, itemUri, utility.key, impl, 0)
                } else {
                  impl.deactivateToEnd(keyRead)
                }
                impl.endReusable()
                // The disposable effect is keyed on the item key. When the key changes or the item
                // leaves composition, an ItemDisposeEffect for this cached item runs.
                ComposeOps.disposableEffect(listIndex, ItemDisposeEffect(utility, 6), impl)
              }
            }
            7 -> {
              val scope = p1 as SubcomposeScope
              val maxHeight = (p2 as LayoutBounds).packed
              // Wraps the factory and the subcompose scope in an ItemMeasureScope. The user's
              // measure lambda in arg then receives that scope plus the rebuilt constraints, and
              // its result is returned as a MeasureOutcome.
              val measureScope = ItemMeasureScope(owner as ItemContentFactory, scope)
              val constraints = LayoutBounds(maxHeight)
              return (arg as (Any?, Any?) -> Any?).invoke(measureScope, constraints) as MeasureOutcome
            }
            8 -> {
              val c = p1 as ComposingContext
              val marker = (p2 as Number).toInt()
              if ((marker and 0b1011) == 0b0010 && (c as ComposingContextImpl).isSkipping()) {
                (c as ComposingContextImpl).skipToEnd()
              } else {
                // The remembered saveable holder is published to holderState before the content
                // runs, so the content and its children see the holder on their first composition.
                val buffer = SaveableHolders.remember(c)
                val holder = owner as SaveableScopeHolder
                val result = holder.holderState
                result.value = buffer
                val lambda = arg as (Any?, Any?, Any?) -> Any?
                lambda.invoke(holder, c, 8)
              }
            }
            9 -> {
              val c = p1 as ComposingContext
              val key = (p2 as Number).toInt()
              if ((key and 0b1011) == 0b0010 && (c as ComposingContextImpl).isSkipping()) {
                (c as ComposingContextImpl).skipToEnd()
              } else {
                val n = owner as ComposableHost
                // Host content is invoked with the back stack entry from arg and flags 8.
                val imageLoader = n.content
                val painterHint = arg as BackStackEntry
                imageLoader.invoke(painterHint, c, 8)
              }
            }
            10 -> {
              val composer = p1 as ComposingContext
              val off = (p2 as Number).toInt()
              if ((off and 0b1011) == 0b0010 && (composer as ComposingContextImpl).isSkipping()) {
                (composer as ComposingContextImpl).skipToEnd()
              } else {
                val entry = owner as BackStackEntry
                val destination = entry.destination
                // The entry's destination must be a ScreenDestination, or this cast throws
                // ClassCastException. Its content receives the transition scope, the entry, the
                // composer and flags 72.
                val screen = destination as ScreenDestination
                screen.content.invoke(
                  arg as TransitionScope,
                  entry,
                  composer,
                  72
                )
              }
            }
            11 -> {
              val composer = p1 as ComposingContext
              val changed = (p2 as Number).toInt()
              if ((changed and 0b1011) == 0b0010 && (composer as ComposingContextImpl).isSkipping()) {
                (composer as ComposingContextImpl).skipToEnd()
              } else {
                // The owner may be null. The secondary constructor below always passes null, which
                // routes that case to the fallback content with the modifier held in arg.
                val uiContent = owner as ((Any?, Any?) -> Any?)?
                if (uiContent == null) {
                  val impl = composer as ComposingContextImpl
                  // The two branches open groups with different keys, so a switch between fallback
                  // and custom content replaces the group instead of reusing slots that have a
                  // different shape.
                  impl.openGroup(1275643845)
                  FallbackContent.show(arg as UiModifier, impl, 0)
                  impl.endGroup(false)
                } else {
                  val impl = composer as ComposingContextImpl
                  impl.openGroup(1275643915)
                  uiContent.invoke(impl, 0)
                  impl.endGroup(false)
                }
              }
            }
            12 -> {
              // Range drag callback: the start and end values are written into the two float cells
              // of the state's positions. The start value alone is also stored in the caller's
              // FloatRef.
              val start = (p1 as Number).toFloat()
              val end = (p2 as Number).toFloat()
              val positions = (owner as RangeDragState).positions
              val anchoredDraggableState = positions.startValue as FloatCell
              anchoredDraggableState.setFloat(start)
              val snapLayoutState = positions.endValue as FloatCell
              snapLayoutState.setFloat(end)
              val doubleStart = start
              val startAlpha = arg as Ref.FloatRef
              startAlpha.element = doubleStart
            }
            13 -> {
              val c = p1 as ComposingContext
              val backgroundMode = (p2 as Number).toInt()
              if ((backgroundMode and 0b1011) == 0b0010 && (c as ComposingContextImpl).isSkipping()) {
                (c as ComposingContextImpl).skipToEnd()
              } else {
                // Builds a row whose modifier chain is padded by the insets in owner and has a
                // minimum height of SizeDefaults.minHeight, and adds row semantics.
                val paddingValues = owner as InsetValues
                val backgroundAlpha = 1.0F
                val l1 = androidx.compose.foundation.layout.d_2.b(
                  PaddingModifiers.padding(
                    androidx.compose.foundation.layout.d_2.d(EmptyModifier.instance, backgroundAlpha),
                    paddingValues
                  ),
                  0.0F,
                  SizeDefaults.minHeight,
                  1
                )
                val l = SemanticsModifiers.semantics(l1, false, RowSemantics.properties)
                val v = Arrangements.start
                val impl = c as ComposingContextImpl
                impl.openGroup(693286680)
                val verticalAlpha = Alignments.rowAlignment
                // The row measure policy is made from start arrangement and the shared row
                // alignment. It is then set on the node in place of a fixed policy.
                val l2 = RowLayouts.rowPolicy(v, verticalAlpha, impl)
                impl.openGroup(-1323940314)
                val gSize = impl.compoundHash
                val gSizeAlpha = impl.localsMap()
                val factory = NodeDefaults.create
                val delta = LayoutModifiers.materializer(l)
                val isNotInitialized = impl.applier !is NodeApplier
                val initializer = isNotInitialized
                if (initializer) {
                  ComposeOps.invalidApplier()
                  throw NullPointerException()
                }
                impl.startNode()
                val inserting = impl.inserting
                if (inserting) {
                  impl.createNode(factory)
                } else {
                  impl.reuseNode()
                }
                val setPolicy = NodeDefaults.setPolicy
                ComposeOps.set(l2, setPolicy, impl)
                val n = NodeDefaults.setLocals
                ComposeOps.set(gSizeAlpha, n, impl)
                val m = NodeDefaults.setKeyHash
                if (impl.inserting || impl.rememberedValue() != gSize) {
                  NodeSteps.applyKeyHash(gSize, impl, gSize, m)
                }
                val z = NodeUpdater(impl)
                NodeSteps.materialize(0, delta, z, impl, 2058660585)
                // The row content lambda in arg is called with the shared row scope instance and
                // flags 6. After that, closeNode ends the node and its groups.
                val innerBox = RowContentScopeInstance.instance
                val lambda = arg as (Any?, Any?, Any?) -> Any?
                lambda.invoke(innerBox, impl, 6)
                NodeSteps.closeNode(impl, false, true, false, false)
              }
            }
            14 -> {
              val c2 = p1 as ComposingContext
              val index = (p2 as Number).toInt()
              if ((index and 0b1011) == 0b0010 && (c2 as ComposingContextImpl).isSkipping()) {
                (c2 as ComposingContextImpl).skipToEnd()
              } else {
                // Calls the owner content with the scope taken from the SlotHost in arg and flags
                // 0. Kinds 16 and 21 follow the same pattern for SlotPanel and SheetHost.
                val z = (arg as SlotHost).scope
                val lambda =
                  owner as (Any?, Any?, Any?) -> Any?
                lambda.invoke(z, c2, 0)
              }
            }
            15 -> {
              val composer = p1 as ComposingContext
              val v = (p2 as Number).toInt()
              if ((v and 0b1011) == 0b0010 && (composer as ComposingContextImpl).isSkipping()) {
                (composer as ComposingContextImpl).skipToEnd()
              } else {
                val callback =
                  owner as (Any?, Any?, Any?) -> Any?
                val isInitialRead = arg as RowContentScope
                val start = 0
                callback.invoke(isInitialRead, composer, start)
              }
            }
            16 -> {
              val c = p1 as ComposingContext
              val alpha = (p2 as Number).toInt()
              if ((alpha and 0b1011) == 0b0010 && (c as ComposingContextImpl).isSkipping()) {
                (c as ComposingContextImpl).skipToEnd()
              } else {
                val w = (arg as SlotPanel).scope
                val x =
                  owner as (Any?, Any?, Any?) -> Any?
                x.invoke(w, c, 0)
              }
            }
            17 -> {
              val dimens = p1 as ComposingContext
              val viewModel = (p2 as Number).toInt()
              if ((viewModel and 0b1011) == 0b0010 && (dimens as ComposingContextImpl).isSkipping()) {
                (dimens as ComposingContextImpl).skipToEnd()
              } else {
                // The !! throws NullPointerException if arg is null. Otherwise the slot scope goes
                // to the content with flags 0.
                val storeDimens = (arg as ItemSlotScope?)!!
                val isChecked = owner as (Any?, Any?, Any?) -> Any?
                isChecked.invoke(storeDimens, dimens, 0)
              }
            }
            18 -> {
              val c = p1 as ComposingContext
              val init = (p2 as Number).toInt()
              if ((init and 0b1011) == 0b0010 && (c as ComposingContextImpl).isSkipping()) {
                (c as ComposingContextImpl).skipToEnd()
              } else {
                val action = owner as (Any?, Any?, Any?) -> Any?
                val unpackFileId = arg as List<*>
                action.invoke(unpackFileId, c, 8)
              }
            }
            19 -> {
              val c = p1 as ComposingContext
              val params = (p2 as Number).toInt()
              if ((params and 0b1011) == 0b0010 && (c as ComposingContextImpl).isSkipping()) {
                (c as ComposingContextImpl).skipToEnd()
              } else {
                // Same node sequence as kind 0, but driven by OverlayState. Visibility follows
                // canPositionState, and the node uses the overlay measure policy with
                // ContentLambda variant 3 as its content.
                val v: OverlayState = owner as OverlayState
                val rotation =
                  DrawModifiers.alpha(
                    LayoutModifiers.onPositioned(
                      SemanticsModifiers.semantics(EmptyModifier.instance, false, OverlaySemantics.properties),
                      OverlayPositionCallback(v, 1)
                    ),
                    if (v.canPositionState.value as Boolean) 1.0F else 0.0F
                  )
                val contentLambda = ContentLambda(arg as ValueState, 3)
                val delta = LambdaFactory.create(1347607057, contentLambda, c)
                val impl = c as ComposingContextImpl
                impl.openGroup(-1085885553)
                val slot = OverlayMeasurePolicy.instance
                impl.openGroup(-1323940314)
                val push = impl.compoundHash
                val pop = impl.localsMap()
                val factory = NodeDefaults.create
                val i = LayoutModifiers.materializer(rotation)
                val offset = impl.applier !is NodeApplier
                if (offset) {
                  ComposeOps.invalidApplier()
                  throw NullPointerException()
                }
                impl.startNode()
                if (impl.inserting) {
                  impl.createNode(factory)
                } else {
                  impl.reuseNode()
                }
                ComposeOps.set(slot, NodeDefaults.setPolicy, impl)
                val draggable = NodeDefaults.setLocals
                ComposeOps.set(pop, draggable, impl)
                val f = NodeDefaults.setKeyHash
                if (impl.inserting || impl.rememberedValue() != push)
                  NodeSteps.applyKeyHash(push, impl, push, f)
                NodeSteps.materialize(0, i, NodeUpdater(impl), impl, 2058660585)
                J0_2.p(6, delta, impl, false, true)
                impl.endGroup(false)
                impl.endGroup(false)
              }
            }
            20 -> {
              val floatValue = (p1 as Number).toFloat()
              val floatValue2 = (p2 as Number).toFloat()
              // Slider drag: same steps as kind 12. Start and end go into the state's position
              // cells, and start is copied to the caller's FloatRef.
              val alpha = (owner as SliderDrag).positions
              alpha.startValue.setFloat(floatValue)
              alpha.endValue.setFloat(floatValue2)
              val baseAlpha = floatValue
              val factor = arg as Ref.FloatRef
              factor.element = baseAlpha
            }
            21 -> {
              val c = p1 as ComposingContext
              val maskColor = (p2 as Number).toInt()
              // Kinds 21 to 23 use mask 0b0011 in the skip test, so bit 3 of the changed flags
              // does not affect skipping here.
              if ((maskColor and 0b0011) == 0b0010 && (c as ComposingContextImpl).isSkipping()) {
                (c as ComposingContextImpl).skipToEnd()
              } else {
                val value = (arg as SheetHost).scope
                val viewModel = owner as (Any?, Any?, Any?) -> Any?
                val offset = 0
                viewModel.invoke(value, c, offset)
              }
            }
            22 -> {
              val composer =
                p1 as ComposingContext
              val offset = (p2 as Number).toInt()
              if ((offset and 0b0011) == 0b0010 && (composer as ComposingContextImpl).isSkipping()) {
                (composer as ComposingContextImpl).skipToEnd()
              } else {
                val maskColor = PickerDefaults.instance
                val diameter = owner as PickerState
                // The selected millis, displayed millis and display mode are read from the picker
                // state and passed to the headline. The formatter comes from arg, and the modifier
                // from the content insets.
                val handlePosition = diameter.selectedMillis()
                val radius = diameter.displayedMillis()
                val circleAlpha = diameter.displayMode()
                val eAlpha = androidx.compose.foundation.layout.a_2.j(
                  EmptyModifier.instance,
                  InsetDefaults.content
                )
                val noRippleHandlePosition = arg as PickerFormatter
                maskColor.headline(
                  handlePosition,
                  radius,
                  circleAlpha,
                  noRippleHandlePosition,
                  eAlpha,
                  composer,
                  221184
                )
              }
            }
            23 -> {
              val c = p1 as ComposingContext
              val lambda = (p2 as Number).toInt()
              if ((lambda and 0b0011) == 0b0010 && (c as ComposingContextImpl).isSkipping()) {
                (c as ComposingContextImpl).skipToEnd()
              } else {
                val j = (owner as StyleSet).style
                val x = arg as (Any?, Any?) -> Any?
                StyleProviders.provide(j, x, c, 0)
              }
            }
            24 -> {
              val composer = p1 as ComposingContext
              val changed = (p2 as Number).toInt()
              // The xor form is the same test as the other kinds: (changed and 0b1011) xor 2 is 0
              // exactly when the masked value equals 2.
              if (((changed and 0b1011) xor 2) == 0 && (composer as ComposingContextImpl).isSkipping()) {
                (composer as ComposingContextImpl).skipToEnd()
              } else {
                val p = owner as ConstraintBuilder
                // The builder revision is captured before reset. If composing the constrained
                // children changes the revision, the arg callback runs at the end.
                val modifierLambda = p.revision
                p.reset()
                val impl = composer as ComposingContextImpl
                impl.openGroup(393541288)
                val c = p.refs()
                val groupBind = c.scope
                val parentView = groupBind as ConstraintBuilder
                // Two references are taken in order, one for the icon and one for the box. Their
                // order fixes which constraint block applies to which child.
                val parent = parentView.nextRef()
                val leaf = parentView.nextRef()
                val closeIcon = ResourcePainters.painter(impl, 2131231226)
                val backgroundAlpha = EmptyModifier.instance
                val xPadding = Sizes.iconSize
                val lPadding = androidx.compose.foundation.layout.d_2.m(
                  backgroundAlpha,
                  xPadding
                )
                impl.openGroup(-1234221809)
                // The icon constraint block is remembered once. The empty sentinel marks the first
                // composition, and from then on the same lambda instance is returned.
                var parentAlpha = impl.rememberedValue()
                val leafAlpha = Composers.empty
                val parentDrawable = parentAlpha === leafAlpha
                if (parentDrawable) {
                  parentAlpha = ConstrainBlocks.iconBlock
                  impl.updateRememberedValue(parentAlpha)
                }
                val alphaFirst = parentAlpha as (Any?) -> Any?
                impl.endGroup(false)
                Images.image(
                  closeIcon,
                  null,
                  ConstraintBuilder.constrain(
                    lPadding,
                    parent,
                    alphaFirst
                  ),
                  null,
                  null,
                  0.0F,
                  null,
                  impl,
                  48,
                  120
                )
                val alphaSecond =
                  androidx.compose.foundation.layout.d_2.u(backgroundAlpha, null, 3)
                impl.openGroup(-1234210844)
                val gSize = impl.changedValue(parent)
                var gSizeAlpha = impl.rememberedValue()
                // The box constraint block depends on the icon reference. It is rebuilt when
                // changedValue reports a new parent, or when nothing has been remembered yet.
                if (gSize || gSizeAlpha === leafAlpha) {
                  gSizeAlpha = RefConstraintBlock(parent, 13)
                  impl.updateRememberedValue(gSizeAlpha)
                }
                val p8 = gSizeAlpha as (Any?) -> Any?
                impl.endGroup(false)
                val maskColor = ConstraintBuilder.constrain(alphaSecond, leaf, p8)
                impl.openGroup(733328855)
                // The box node follows the same emit sequence as kind 0, with a box policy using
                // the shared box alignment. closeNode and the outer endGroup close it and the
                // group opened with the revision check.
                val size = BoxLayouts.boxPolicy(Alignments.boxAlignment, false, impl)
                impl.openGroup(-1323940314)
                val gSize2 = impl.compoundHash
                val gSizeSecond = impl.localsMap()
                val factory = NodeDefaults.create
                val c2 = LayoutModifiers.materializer(maskColor)
                val offset = impl.applier !is NodeApplier
                if (offset) {
                  ComposeOps.invalidApplier()
                  throw NullPointerException()
                }
                impl.startNode()
                val videoMaskColor = impl.inserting
                if (videoMaskColor) {
                  impl.createNode(factory)
                } else {
                  impl.reuseNode()
                }
                val setPolicy = NodeDefaults.setPolicy
                ComposeOps.set(size, setPolicy, impl)
                val m = NodeDefaults.setLocals
                ComposeOps.set(gSizeSecond, m, impl)
                val n = NodeDefaults.setKeyHash
                if (impl.inserting || impl.rememberedValue() != gSize2) {
                  NodeSteps.applyKeyHash(gSize2, impl, gSize2, n)
                }
                val w = NodeUpdater(impl)
                NodeSteps.materialize(0, c2, w, impl, 2058660585)
                BoxContent.render(
                  0,
                  1,
                  null,
                  impl
                )
                NodeSteps.closeNode(impl, false, true, false, false)
                impl.endGroup(false)
                // Runs the arg callback only when the revision differs from the value read before
                // reset. A recomposition that leaves the revision unchanged does not call it.
                if (p.revision != modifierLambda) {
                  val value = arg as () -> Any?
                  value.invoke()
                }
              }
            }
            25 -> {
              val c = p1 as ComposingContext
              val index = (p2 as Number).toInt()
              if ((index and 0b1011) == 0b0010 && (c as ComposingContextImpl).isSkipping()) {
                (c as ComposingContextImpl).skipToEnd()
              } else {
                // The ValueState value is read as a float during composition and passed to the
                // owner content with flags 0.
                val n = ((arg as ValueState).value as Number).toFloat()
                val f = owner as (Any?, Any?, Any?) -> Any?
                val bases = 0
                f.invoke(n, c, bases)
              }
            }
            26 -> {
              // Resize drag: the change is consumed first. The drag amount in pixels is then
              // converted to dp by dividing by the input scope's density.
              val p = p1 as PointerChange
              val change = (p2 as Number).toFloat()
              p.consume()
              val f = (arg as InputScope).density()
              val state = owner as ResizeState
              val minBiasView = state.size
              val maxBiasView = state.maxSize
              val bias = minBiasView.value as DpValue
              val max = bias.value
              val maxBias = maxBiasView.value as DpValue
              val maxDimension = maxBias.value
              // The size is changed only while it is at or below maxSize. For example, with size
              // 100 dp, a drag of 30 px and density 3, the size becomes 100 - 10 = 90 dp.
              val compare = java.lang.Float.compare(max, maxDimension) <= 0
              val isOverMax = compare
              if (isOverMax) {
                val maxWidth = change / f
                val maxContainerAlpha = (minBiasView.value as DpValue).value - maxWidth
                val last = DpValue(maxContainerAlpha)
                minBiasView.value = last
              }
            }
            27 -> {
              val scope = p1 as SubcomposeScope
              val maxHeight = (p2 as LayoutBounds).packed
              val element = "viewToMeasure"
              val viewMeasurers = owner as (Any?, Any?) -> Any?
              val composable = scope.subcompose(element, viewMeasurers)
              val measurable = composable[0] as MeasurableItem
              val imageDimens = ConstraintsFactory.constraintsOf(0, 0, 15)
              val minHeight = measurable.measure(imageDimens)
              val offset = minHeight.width
              val y = scope.toDp(offset)
              // The measured width is used only as a value passed to the content. The
              // "viewToMeasure" placeable is never placed, so only the "content" slot appears.
              val matrix = MeasuredContentLambda(arg as TrackedLambda, y, 2)
              val x = "content"
              val transformed = TrackedLambda(matrix, true, -1397237670)
              val coordinates = scope.subcompose(x, transformed)
              val composed = coordinates[0] as MeasurableItem
              // The content is measured with the incoming constraints, and the layout takes
              // exactly that placeable's width and height. No alignment lines are reported.
              val sMax = composed.measure(maxHeight)
              val sWidth = sMax.width
              val height = sMax.height
              val bounds = PlacementLambda(20, sMax)
              return scope.layoutResult(sWidth, height, emptyMap(), bounds)
            }
            28 -> {
              val c = p1 as ComposingContext
              val kind = (p2 as Number).toInt()
              if ((kind and 0b1011) == 0b0010 && (c as ComposingContextImpl).isSkipping()) {
                (c as ComposingContextImpl).skipToEnd()
              } else {
                // Rows receive indexes from 0 in list order, together with the same string from
                // arg. A cast fails if a list element is not a ListEntry.
                var index = 0
                val positions =
                  owner as List<*>
                val lambda = positions.iterator()
                while (lambda.hasNext()) {
                  val position = lambda.next()
                  ListRows.row(position as ListEntry, index, arg as String, c, 0)
                  index++
                }
              }
            }
            else -> {
              val composer = p1 as ComposingContext
              val changed = (p2 as Number).toInt()
              if ((changed and 0b1011) == 0b0010 && (composer as ComposingContextImpl).isSkipping()) {
                (composer as ComposingContextImpl).skipToEnd()
              } else {
                // Default composable: renders a section from the EntryList in owner and the string
                // in arg.
                ListSections.section(owner as EntryList, arg as String, composer, 0)
              }
            }
        }
        // Non-measure kinds reach this point and return Unit, whichever of their branches ran.
        return Unit
    }

    /**
     * Builds kind 11 with no custom content, so invoking it always shows the fallback content with
     * the given modifier.
     */
    constructor(callback: UiModifier) : this(11, null, callback)

    /**
     * Builds kind 15, which calls the tracked lambda with the shared row scope instance as its
     * receiver.
     */
    constructor(viewModel: TrackedLambda) : this(15, viewModel, RowContentScopeInstance.instance)
}
