/*
 * Packs many unrelated zero-argument callbacks into one Lambda type. Each instance stores an
 * integer kind plus a receiver and an argument, and invoke casts both to the types that kind
 * expects and then runs the matching action. Most kinds return Unit. The rest return something
 * they build or compute: an orbit manipulator, parsed string resources, an error message, an item
 * content holder, bounds, a packed offset, Boolean TRUE or a drawer state holder. The secondary
 * constructors fix the kind or the argument order for common shapes. Any kind outside 0..28 falls
 * to the cache-filling branch, and a receiver or argument of the wrong type fails at its cast.
 */
package app.constraint

import android.view.ViewGroup
import androidx.compose.ui.node.LayoutNode
import cache.LazyValueCache
import channels.ValueChannel
import collection.NodeStack
import collectionutil.ListUtils
import com.google.android.filament.utils.Manipulator
import config.ConfigSource
import constraints.ConstraintController
import constraints.ConstraintListener
import content.ScopedContent
import coroutines.CoroutineBuilders
import coroutines.TaskScope
import flows.SuspendSource
import focus.FocusTarget
import geometry.Bounds
import geometry.PackedOffset
import geomutil.BoundsFactory
import geomutil.OffsetPacking
import graphics.DrawLayer
import holder.ContextState
import holders.AnchoredDragState
import holders.ResourceMaps
import input.EventNode
import input.InputEvent
import layout.LayoutLocals
import layout.PlacementContext
import lazylayout.ItemContent
import lazylayout.ItemContentHolder
import lazylayout.ItemContentOwner
import lazylayout.ItemContentState
import locals.LocalReaderNode
import material.AnchoredStateHolder
import material.DrawerCloseTask
import material.DrawerStateHolder
import material.DrawerValue
import material.RegistryValue
import material.SheetStateHolder
import material.SwipeState
import material.ValuePredicate
import material.ValueRegistry
import mathutil.Clamp
import mathutil.SizeConversions
import model.StringResources
import navhost.NavHostState
import navigation.BackStackEntry
import navigation.NavigatorState
import node.ChainTailNode
import node.CoordinatorNode
import node.DelegatingModifierNode
import node.NodeUtils
import node.PlacementDelegate
import node.PlacementRecord
import node.SemanticsProviderNode
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import parsing.DigitSpanParser
import platform.AccessibilityBridge
import platform.ComposeHostView
import platform.ScrollObservation
import platform.SemanticsNodeEntry
import relocation.RelocationNode
import resources.ResourceSource
import runtime.MutableFloatHolder
import runtime.MutableValueState
import runtime.ValueState
import selection.FieldSelectionManager
import semantics.SemanticsConfig
import strings.StringResourceReader
import tasks.CallbackTask
import text.TextRangeValue
import textfield.DragHandle
import textfield.FieldState
import textinput.FieldValue
import textinput.ImeAction
import textinput.ImeOptions
import app.viewmodel6.ModifierNode
import unit.DensityValue
import unit.IntSizeBox
import vecmath.Float3Value
import viewinterop.ViewHolderView
import java.io.File
import java.io.FileInputStream
import java.util.ArrayList
import java.util.HashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/** Zero-argument callback; [kind] selects which action runs on [receiver] and [argument]. */
class SwitchLambda(val kind: Int, val receiver: Any?, val argument: Any?) : Lambda<Any?>(0), () -> Any? {

    /**
     * Maps to kind 13, so invoking completes the given back stack entry on the navigator state.
     */
    constructor(navigatorState: NavigatorState, entry: BackStackEntry, flag: Boolean) : this(13, navigatorState, entry)

    /**
     * Swaps the order so that the state becomes the receiver and the extra value becomes the
     * argument, which lets callers pass the kind last.
     */
    constructor(argument: Any?, state: MutableValueState<Any?>, kind: Int) : this(kind, state, argument)

    /**
     * Builds the kind 26 factory: invoking it creates a drawer state holder that starts Closed and
     * vets changes with the given callback.
     */
    constructor(confirmValueChange: (Any?) -> Any?) : this(26, DrawerValue.Closed, confirmValueChange)

    override fun invoke(): Any? {
        when (kind) {
            // Flips the Boolean held in the state and then flags the DSL constraint set as dirty;
            // the state must hold a Boolean or the cast fails.
            0 -> {
                val r = receiver as MutableValueState<Any?>
                r.value = !(r.value as Boolean)
                (argument as DslConstraintSet).isDirty = true
                return Unit
            }
            1 -> {
                val r = receiver as ConstraintController
                val listener = argument as ConstraintListener
                val tracker = r.tracker
                // Removal and the emptiness check run under the tracker's lock so they act as one
                // step. Tracking stops only when this call actually removed the listener and left
                // none, so removing a listener that is not there never stops tracking.
                synchronized(tracker.lock) {
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
                return Unit
            }
            2 -> {
                // Builds an orbit-mode camera manipulator; a null home or target position skips
                // that builder call and leaves the builder's own default.
                val builder: Manipulator.Builder = Manipulator.Builder().also {
                    (receiver as Float3Value?)?.also { p -> it.orbitHomePosition(p.x, p.y, p.z) }
                    (argument as Float3Value?)?.also { p -> it.targetPosition(p.x, p.y, p.z) }
                }
                return builder.orbitSpeed(5e-3f, 5e-3f).zoomSpeed(5e-2f).build(Manipulator.Mode.ORBIT)
            }
            3 -> {
                val r = receiver as EventNode
                r.onEvent.invoke(argument as InputEvent)
                return Unit
            }
            4 -> {
                val r = receiver as Ref.ObjectRef<Any?>
                r.element = (argument as FocusTarget).fetchProperties()
                return Unit
            }
            5 -> {
                val r = receiver as TaskScope
                // Hands the callback to a new coroutine launched in the receiver's task scope.
                CoroutineBuilders.launch(r, null, null, CallbackTask(argument as (Any?) -> Any?, null), 3)
                return Unit
            }
            6 -> {
                val r = receiver as ResourceSource
                val p = r.reader as StringResourceReader
                val file = argument as File
                val stream = FileInputStream(file)
                val maps = ResourceMaps()
                // Parses a values XML file into string, string-array and plural maps. use closes
                // the stream whether parsing finishes or throws, and malformed structure surfaces
                // as XmlPullParserException.
                return stream.use {
                    val parser = (p.parserFactory as XmlPullParserFactory).newPullParser()
                    parser.setInput(stream, null)
                    // Moves to the first event; a file with no content reaches END_DOCUMENT and
                    // yields empty maps.
                    parser.next()
                    val eventType = parser.eventType
                    val arrays = maps.arrays as HashMap<String, ArrayList<String>>
                    val strings = maps.strings as HashMap<String, String>
                    if (eventType != XmlPullParser.END_DOCUMENT) {
                        // The root must be a resources element. Every child must be a start tag
                        // with a non-empty name attribute, and only plurals, string and
                        // string-array are accepted.
                        parser.require(XmlPullParser.START_TAG, null, "resources")
                        while (parser.nextTag() != XmlPullParser.END_TAG) {
                            if (parser.eventType != XmlPullParser.START_TAG) {
                                throw XmlPullParserException("Unexpected tag: <" + parser.name + ">")
                            }
                            val attributeValue = parser.getAttributeValue(null, "name")
                            if (attributeValue == null || attributeValue.length == 0) {
                                throw XmlPullParserException("Missing name attribute in <" + parser.name + "> declaration")
                            }
                            when (parser.name) {
                                "plurals" -> p.readPlurals(parser, attributeValue, maps)
                                "string" -> {
                                    parser.require(XmlPullParser.START_TAG, null, "string")
                                    // A repeated string name overwrites the earlier value.
                                    strings[attributeValue] = StringResourceReader.readText(parser)
                                    parser.require(XmlPullParser.END_TAG, null, "string")
                                }
                                "string-array" -> {
                                    parser.require(XmlPullParser.START_TAG, null, "string-array")
                                    while (parser.nextTag() != XmlPullParser.END_TAG) {
                                        // Text and other events that are not start tags are
                                        // skipped between items, and each start tag must be named
                                        // item.
                                        if (parser.eventType == XmlPullParser.START_TAG) {
                                            parser.require(XmlPullParser.START_TAG, null, "item")
                                            val item = StringResourceReader.readText(parser)
                                            var list = arrays[attributeValue]
                                            // The list is created on the first item, so an array
                                            // with no items leaves no entry. A repeated array name
                                            // appends to the same list: two string-array blocks
                                            // both named days with two items each give one list of
                                            // four.
                                            if (list == null) {
                                                list = ArrayList()
                                                arrays[attributeValue] = list
                                            }
                                            list.add(item)
                                            parser.require(XmlPullParser.END_TAG, null, "item")
                                        }
                                    }
                                    parser.require(XmlPullParser.END_TAG, null, "string-array")
                                }
                                else -> throw XmlPullParserException("Unknown tag: " + parser.name)
                            }
                        }
                        parser.require(XmlPullParser.END_TAG, null, "resources")
                    }
                    // Plurals filled in by readPlurals are returned together with the strings and
                    // arrays.
                    StringResources(strings, arrays, maps.plurals as HashMap<*, *>)
                }
            }
            7 -> {
                val digits = receiver as Ref.IntRef
                val parsable = argument as DigitSpanParser
                return "Only found ${digits.element} digits in a row, but need to parse ${parsable.describe()}"
            }
            8 -> {
                val r = receiver as ValueChannel
                r.deliver(argument)
                return Unit
            }
            9 -> {
                val r = receiver as Ref.ObjectRef<Any?>
                r.element = NodeUtils.currentValueOf(argument as LocalReaderNode, LayoutLocals.scopeLocal)
                return Unit
            }
            10 -> {
                // Walks the layout node's modifier chain from tail to head and feeds every node
                // with kind bit 8 into the semantics config held by the argument ref. The head's
                // aggregate kind set lets the whole walk be skipped when no node in the chain has
                // that bit.
                val chain = (receiver as LayoutNode).z
                if (((chain.head as ModifierNode).aggregateChildKindSet and 8) != 0) {
                    var node: ModifierNode? = chain.tail as ChainTailNode
                    while (node != null) {
                        if ((node.kindSet and 8) != 0) {
                            var current: ModifierNode? = node
                            var stack: NodeStack? = null
                            while (current != null) {
                                // A provider that clears descendants swaps in a fresh config
                                // marked as clearing, so values applied earlier no longer reach
                                // the ref; merging only sets a flag on whichever config is
                                // current.
                                if (current is SemanticsProviderNode) {
                                    val ref = argument as Ref.ObjectRef<Any?>
                                    if (current.clearsDescendants()) {
                                        val config = SemanticsConfig()
                                        ref.element = config
                                        config.isClearing = true
                                    }
                                    if (current.mergesDescendants()) {
                                        (ref.element as SemanticsConfig).isMerging = true
                                    }
                                    current.applySemantics(ref.element as SemanticsConfig)
                                } else if ((current.kindSet and 8) != 0 && current is DelegatingModifierNode) {
                                    var delegate = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 8) != 0) {
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeStack(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.push(current)
                                                    current = null
                                                }
                                                stack.push(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // With exactly one match, continue re-enters the inner loop
                                    // with that delegate. Otherwise, including zero matches, the
                                    // next node is popped from the stack, and null ends the walk
                                    // for this chain entry.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                current = NodeUtils.popOrNull(stack)
                            }
                        }
                        // Following parent moves toward the head of the chain.
                        node = node.parent
                    }
                }
                return Unit
            }
            11 -> {
                val r = receiver as PlacementDelegate
                val lp = r.coordinator().lookahead
                // Uses the lookahead's placement scope when a lookahead exists; otherwise it uses
                // the owning host view's scope.
                val placementScope = (lp?.placementScope ?: (NodeUtils.requireOwner(r.layoutNode) as ComposeHostView).placementScope)
                val p = argument as PlacementRecord
                val l = p.layerBlock
                // A record without a layer block gets plain placement at its position and z-index;
                // one with a block is placed with that layer.
                if (l == null) {
                    PlacementContext.place(placementScope, r.coordinator(), p.position, p.zIndex)
                } else {
                    PlacementContext.placeWithLayer(placementScope, r.coordinator(), p.position, p.zIndex, l)
                }
                return Unit
            }
            12 -> {
                val r = receiver as CoordinatorNode
                r.applyLayer(argument as DrawLayer)
                return Unit
            }
            13 -> {
                val r = receiver as NavigatorState
                r.complete(argument as BackStackEntry)
                return Unit
            }
            14 -> {
                val r = receiver as ComposeHostView
                val group: ViewGroup = r.`getAndroidViewsHandler$ui_release`()
                val view = argument as ViewHolderView
                // Detaches the holder view from the handler group, then drops both directions of
                // the node-to-holder mapping. The holder-to-node removal comes first because it
                // yields the node key for the reverse map. Setting importance to 0 returns the
                // view to automatic accessibility importance.
                group.removeViewInLayout(view)
                val layoutNodeToHolder = r.`getAndroidViewsHandler$ui_release`().getLayoutNodeToHolder()
                val layoutNode = r.`getAndroidViewsHandler$ui_release`().getHolderToLayoutNode().remove(view)
                layoutNodeToHolder.remove(layoutNode)
                view.setImportantForAccessibility(0)
                return Unit
            }
            15 -> {
                val scope = receiver as ScrollObservation
                val newPosition = scope.horizontalRange
                val newScale = scope.verticalRange
                val oldPosition = scope.horizontalValue
                val oldScale = scope.verticalValue
                // A change is 0 when either the range or the last stored value is missing.
                // Example: a stored horizontal value of 10 and a range now reporting 25 give a
                // change of 15, which triggers the accessibility update.
                val translationChange = if (newPosition == null || oldPosition == null) 0f else (newPosition.value.invoke() as Number).toFloat() - oldPosition
                val scale = if (newScale == null || oldScale == null) 0f else (newScale.value.invoke() as Number).toFloat() - oldScale
                if (translationChange != 0f || scale != 0f) {
                    val accessibilityDelegate = argument as AccessibilityBridge
                    val accessibilityId = accessibilityDelegate.toVirtualViewId(scope.semanticsNodeId)
                    (accessibilityDelegate.currentNodes()[accessibilityDelegate.focusedViewId] as SemanticsNodeEntry?)?.also {
                        // Refreshes the focused node's screen bounds; an IllegalStateException
                        // from this step is swallowed so that the rest of the update still runs.
                        try {
                            accessibilityDelegate.focusedNodeInfo?.setBoundsInScreen(accessibilityDelegate.boundsInScreen(it))
                        } catch (e: IllegalStateException) {
                            // ignored
                        }
                    }
                    accessibilityDelegate.hostView.invalidate()
                    val semanticsNode = (accessibilityDelegate.currentNodes()[accessibilityId] as SemanticsNodeEntry?)?.node
                    if (semanticsNode != null) {
                        val node = semanticsNode.layoutNode
                        if (node != null) {
                            // Ranges are queued per virtual id only when the semantics node still
                            // has a layout node, and a subtree change is then reported for that
                            // node.
                            if (newPosition != null) {
                                accessibilityDelegate.pendingHorizontalRanges[accessibilityId] = newPosition
                            }
                            if (newScale != null) {
                                accessibilityDelegate.pendingVerticalRanges[accessibilityId] = newScale
                            }
                            accessibilityDelegate.notifySubtreeChanged(node)
                        }
                    }
                }
                // Stored values are refreshed on every call, whether or not anything changed, so
                // the next call measures from the latest reading.
                if (newPosition != null) {
                    scope.horizontalValue = newPosition.value.invoke() as Float?
                }
                if (newScale != null) {
                    scope.verticalValue = newScale.value.invoke() as Float?
                }
                return Unit
            }
            16 -> {
                val r = receiver as NavHostState
                r.popEntry(argument as BackStackEntry, false)
                return Unit
            }
            17 -> {
                val value = (receiver as ValueState<Any?>).value as ItemContent
                val scope = argument as ItemContentState
                // The holder's content runs in the coroutine context held by the host's context
                // state, paired with the current item content.
                val parentContext = (scope.host.contextState as ContextState).value as CoroutineContext
                val content = ScopedContent(parentContext, value)
                return ItemContentHolder(scope as ItemContentOwner, value, content)
            }
            18 -> {
                return SuspendSource.runWith(receiver as SuspendSource, argument as Continuation<Any?>)
            }
            19 -> {
                // Returns the given bounds when present. Otherwise it builds bounds from the
                // relocation node's coordinate size, or returns null when the node has no
                // coordinates.
                val r = receiver as Bounds?
                return r ?: (argument as RelocationNode).coordinates()?.let {
                    BoundsFactory.fromSize(SizeConversions.toSize(it.size()))
                }
            }
            20 -> {
                val r = receiver as MutableValueState<Any?>
                val newSelection = argument as FieldValue
                val current = r.value as FieldValue
                // Writes only when the selection or the composition differs, so a value that
                // matches on both leaves the state unwritten.
                if (TextRangeValue.rangesEqual(newSelection.selection, current.selection) && newSelection.composition == current.composition) {

                } else {
                    r.value = newSelection
                }
                return Unit
            }
            21 -> {
                val r = receiver as FieldState
                val priority = (argument as ImeOptions).imeAction
                r.onImeAction.invoke(ImeAction(priority))
                // Runs the field's IME action callback with the configured action and always
                // returns TRUE.
                return java.lang.Boolean.TRUE
            }
            22 -> {
                // Computes where a drag indicator sits: the drag x clamped to the dragged handle's
                // line and centred vertically on that line. It stays UNSPECIFIED when there is no
                // drag position, no text, no handle, no layout or no annotated text.
                val visualSize = ((receiver as MutableValueState<Any?>).value as IntSizeBox).packedValue
                val layout = argument as FieldSelectionManager
                val position = layout.currentDragPosition()
                var result = PackedOffset.UNSPECIFIED
                if (position != null) {
                    val text = layout.fieldState?.textHolder?.annotated
                    if (text != null && text.text.length != 0) {
                        val handle = layout.draggingHandle.value as DragHandle?
                        if (handle != null) {
                            val textOffset = when (handle) {
                                // The selection is packed into a Long with start in the high 32
                                // bits and end in the low 32, so the cursor and start handles read
                                // the high half.
                                DragHandle.Cursor, DragHandle.SelectionStart -> layout.fieldValue().selection shr 32
                                DragHandle.SelectionEnd -> layout.fieldValue().selection and 0xFFFF_FFFFL
                            }.toInt()
                            val layoutResult = layout.fieldState?.layoutResult()
                            if (layoutResult != null) {
                                val annotated = layout.fieldState?.textHolder?.annotated
                                if (annotated != null) {
                                    // The handle offset is mapped into transformed text and
                                    // clamped to 0..length before the line is looked up.
                                    val transformed = Clamp.clampInt(layout.offsetMapping.originalToTransformed(textOffset), 0, annotated.text.length)
                                    val cursorX = PackedOffset.x(layoutResult.toInnerPosition(position.packedValue))
                                    val textLayout = layoutResult.layout
                                    val line = textLayout.lineForOffset(transformed)
                                    val lineLeft = textLayout.lineLeft(line)
                                    val lineRight = textLayout.lineRight(line)
                                    val clamped = Clamp.clampFloat(cursorX, min(lineLeft, lineRight), max(lineLeft, lineRight))
                                    // The width is the high 32 bits of the packed size. Example: a
                                    // line spanning 0..200 and a width of 40. A drag x of 230
                                    // clamps to 200 and is off by 30 > 20, so the result is
                                    // UNSPECIFIED. A drag x of 215 is off by 15 and yields x 200,
                                    // with y at the line's middle, such as 20 for top 10 and
                                    // bottom 30.
                                    if (abs(cursorX - clamped) > (visualSize shr 32).toInt() / 2) {
                                        result = PackedOffset.UNSPECIFIED
                                    } else {
                                        val lineTop = textLayout.lineTop(line)
                                        result = OffsetPacking.pack(clamped, (textLayout.lineBottom(line) - lineTop) / 2 + lineTop)
                                    }
                                }
                            }
                        }
                    }
                }
                return PackedOffset(result)
            }
            23 -> {
                val r = receiver as AnchoredDragState
                val state = r.anchorsHolder as AnchoredStateHolder
                val positionOffset = r.anchors()
                val scale = argument
                val sizeChange = positionOffset.positionOf(scale)
                // If the anchors give the value a position (not NaN), the offset jumps there, the
                // velocity resets to 0 and any drag target is cleared. The current value is set
                // either way, even without an anchor.
                if (!sizeChange.isNaN()) {
                    val target = state.state
                    (target.offsetHolder as MutableFloatHolder).setFloat(sizeChange)
                    (target.velocityHolder as MutableFloatHolder).setFloat(0f)
                    r.setDragTarget(null)
                }
                r.setCurrentValue(scale)
                return Unit
            }
            24 -> {
                val r = receiver as SheetStateHolder
                r.swipeable.density = argument as DensityValue
                return Unit
            }
            25 -> {
                val r = receiver as DrawerStateHolder
                val checkAnchorFn = r.anchoredState.confirmValueChange as (Any?) -> Any?
                val closed: DrawerValue = DrawerValue.Closed
                // Asks the anchored state's confirm callback whether Closed is allowed, and
                // launches the close task in the argument scope only if it is; TRUE is returned
                // either way.
                if (checkAnchorFn(closed) as Boolean) {
                    CoroutineBuilders.launch(argument as TaskScope, null, null, DrawerCloseTask(r, null), 3)
                }
                return java.lang.Boolean.TRUE
            }
            26 -> {
                val r = receiver as DrawerValue
                return DrawerStateHolder(r, argument as (Any?) -> Any?)
            }
            27 -> {
                val r = receiver as SwipeState
                r.density = argument as DensityValue
                return Unit
            }
            28 -> {
                val otherValues = argument as ValueRegistry
                val values = otherValues.current
                val r = receiver as RegistryValue
                // When the receiver is not the registry's current value, matching entries are
                // removed and the invalidator, if any, is invalidated; the current value itself is
                // left in place.
                if (r != values) {
                    ListUtils.removeMatching(otherValues.entries, ValuePredicate(r, 1))
                    otherValues.invalidator?.invalidate()
                }
                return Unit
            }
            else -> {
                // Every kind not matched above lands here, including negative ones and those above
                // 28.
                val r = receiver as LazyValueCache
                // Computes the cache value from the config source only while it is null, so later
                // calls leave a filled cache as it is.
                if (r.value == null) {
                    r.value = r.compute(argument as ConfigSource?)
                }
                return Unit
            }
        }
    }
}
