/*
 * Bundles a set of Compose-facing callbacks into one three-argument function object, where the
 * integer id chosen at construction picks the branch that runs on each invoke. Values captured at
 * construction travel in first and second and are cast to whatever the chosen branch expects,
 * while p1 to p3 carry the call-site arguments: a scope or modifier, a Composer, and either a
 * changed-flags integer or packed constraints. Composable branches read the changed flags to
 * decide whether to skip, then cache objects in the composer's slot table with rememberedValue and
 * updateRememberedValue inside balanced start and end groups. The measure branches measure one
 * child and report a size through layout, and one branch applies a typeface span to text.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.compose

import actions.ClickAction
import android.graphics.Typeface
import android.text.Spannable
import animation.Animator
import animation.Animators
import animation.Easings
import animation.TransitionState
import animation.Tween
import boxes.BoxPolicies
import boxes.ItemScope
import boxes.RowArea
import callbacks.StateCallback
import collections.EmptyMapping
import composables.ComposableBlock
import core.Empty
import fonts.Slant
import fonts.Synthesis
import fonts.Weight
import foundation.Indicator
import foundation.IndicatorModifier
import foundation.Indicators
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import geometry.PackedOffset
import gestures.PressHandler
import helpers.ComposeSupport
import interaction.InteractionStream
import kotlin.jvm.internal.Lambda
import layout.Layouts
import layout.MeasurableChild
import layout.MeasuringScope
import lists.ListTools
import math.Bounds
import math.Packing
import motion.OffsetAnimation
import motion.OffsetFollower
import nodes.NodeSetters
import placing.PlaceAction
import pointer.HandlerTarget
import pointer.LinkedHandler
import pointer.Pointers
import providers.ValueProvider
import androidx.compose.runtime.Composer
import runtime.ComposerHandle
import androidx.compose.runtime.structuralEqualityPolicy
import runtime.MutableValue
import runtime.NodeApplier
import runtime.ReadableState
import runtime.ScopeHolder
import screens.ButtonSizes
import screens.IconButtons
import screens.PanelState
import screens.PanelValue
import screens.ToggleSpec
import screens.TopBarActions
import kotlinx.coroutines.CoroutineScope
import semantics.Semantics
import spans.TypefaceSpanCompat
import text.SpanAttributes
import transitions.FadeRunner
import transitions.ScaleRunner
import transitions.SelectionTarget
import transitions.SemanticsBlock
import app.viewmodel6.Alignments
import app.viewmodel6.EmptyModifier
import app.viewmodel6.UiModifier
import unit.DpValue
import unit.PackedConstraints
import visibility.VisibilityScope
import widgets.ContentHost
import app.ui.layout.LayoutNodes

class ComposeLambda(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Composable and span branches return Empty.INSTANCE, the two measure branches return what
     * scope.layout returns, and branches 2 to 5 return a modifier or handler object.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? = when (id) {
        0 -> {
            // p1 is the item index, p2 the composer and p3 the incoming changed flags.
            val index = (p1 as Number).toInt()
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // When the bits under mask 0xe are clear, compares index with the composer's stored
            // value and ORs in 4 if it differs or 2 if equal, so changed 16 with an unchanged
            // index gives 18.
            val dirty = if ((changed and 0xe) == 0) {
                changed or (if ((composer as Composer).changed(index)) 4 else 2)
            } else {
                changed
            }
            // A dirty value of 18 masks to 18 and is skipped when the composer allows it, while 20
            // (index changed) masks to 16 and renders.
            if ((dirty and 0x5b) == 18 && (composer as Composer).skipping) {
                (composer as Composer).skipToGroupEnd()
            } else {
                val texts = second as Array<String>
                // The index wraps around the texts array, so index 5 with three texts picks
                // texts[2]; an empty array makes the modulo throw.
                val text = texts[index % texts.size]
                ProfileText(first as Profile, text, null, null, 0, false, 0, composer, 0)
            }
            Empty.INSTANCE
        }

        1 -> {
            val scope = p1 as MeasuringScope
            val placeable = (p2 as MeasurableChild).measure((p3 as PackedConstraints).value)
            // Packed width and height; collapses to zero while looking ahead if the predicate rejects the state
            val size: Long = if (scope.isLookingAhead()) {
                val value = (second as TransitionState).current.value
                if (!((first as Function1<Any?, Any?>).invoke(value) as Boolean)) {
                    0L
                } else {
                    Packing.pack(placeable.width, placeable.height)
                }
            } else {
                Packing.pack(placeable.width, placeable.height)
            }
            // Width comes from the upper 32 bits and height from the lower 32, so a packed 0 gives
            // a 0 by 0 layout while the child is still placed through PlaceAction.
            val width = (size shr 32).toInt()
            val height = (size and 0xffffffffL).toInt()
            val placement = PlaceAction(3, placeable)
            scope.layout(width, height, EmptyMapping.INSTANCE, placement)
        }

        2 -> {
            p1 as UiModifier
            val composer = p2 as Composer
            (p3 as Number).toInt()
            // Two nested replace groups wrap the indicator instance and its cached modifier, and
            // each must be closed by an endReplaceGroup before the modifier is returned.
            composer.startReplaceGroup(-353972293)
            val indicator = first as Indicator?
            val instance = (indicator ?: Indicators.DEFAULT).rememberInstance(second as InteractionStream, composer)
            composer.startReplaceGroup(1157296644)
            // The IndicatorModifier is rebuilt only when the instance differs from the last
            // composition's or nothing is remembered yet, so an unchanged instance keeps returning
            // the same modifier object.
            val changed = composer.changed(instance)
            var cached = composer.rememberedValue()
            if (changed || cached === Composer.Empty) {
                cached = IndicatorModifier(instance)
                composer.updateRememberedValue(cached)
            }
            composer.endReplaceGroup()
            val modifier = cached as IndicatorModifier
            composer.endReplaceGroup()
            modifier
        }

        3 -> {
            p1 as UiModifier
            val composer = p2 as Composer
            (p3 as Number).toInt()
            // Opens two groups and reads the remembered slot; the handler is created once and
            // reused on later compositions, and the two endReplaceGroup calls below close those
            // groups.
            var cached = ComposeSupport.startGroupsAndRemember(composer, 374375707, -492369756)
            if (cached === Composer.Empty) {
                cached = LinkedHandler()
                composer.updateRememberedValue(cached)
            }
            composer.endReplaceGroup()
            val handler = cached as LinkedHandler
            // The callback is overwritten on every composition, so the handler calls the latest
            // function passed in first.
            handler.callback = first as Function1<Any?, Any?>
            // Unlink the previous target before linking the new one
            val previous = handler.target
            if (previous != null) {
                previous.owner = null
            }
            // When second repeats the previous target, its owner is cleared and then set back to
            // this handler; a null target leaves the handler with no target.
            val target = second as HandlerTarget?
            handler.target = target
            if (target != null) {
                target.owner = handler
            }
            composer.endReplaceGroup()
            handler
        }

        4 -> {
            p1 as UiModifier
            val composer = p2 as Composer
            (p3 as Number).toInt()
            // Three groups are opened here, the innermost holding the coroutine scope holder; the
            // later end calls close them in reverse order.
            composer.startReplaceGroup(-102778667)
            composer.startReplaceGroup(773894976)
            composer.startReplaceGroup(-492369756)
            val cached = composer.rememberedValue()
            val empty = Composer.Empty
            // A fresh holder is built from the composer's effect context when the slot is empty;
            // otherwise the remembered holder is used.
            val holder = if (cached === empty) ScopeFactory.create(Effects.scopeContext(composer), composer) else cached
            composer.endReplaceGroup()
            val scope = (holder as ScopeHolder).scope
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-492369756)
            var cachedPress = composer.rememberedValue()
            if (cachedPress === empty) {
                // Press state starts as null and compares values with structural equality.
                cachedPress = Effects.mutableStateOf(null, structuralEqualityPolicy())
                composer.updateRememberedValue(cachedPress)
            }
            composer.endReplaceGroup()
            val pressState = cachedPress as MutableValue<Any?>
            // Wrapping first in updated state lets PressHandler read the current callback through
            // that state instead of a captured instance.
            val onPress = Effects.rememberUpdatedState(first as Function1<Any?, Any?>, composer)
            composer.startReplaceGroup(-585649902)
            val stateChanged = composer.changed(pressState)
            val interactions = second as InteractionStream
            // The disposal callback is rebuilt when either the press state or the interaction
            // stream changes.
            val changed = stateChanged or composer.changed(interactions)
            var cachedCallback = composer.rememberedValue()
            if (changed || cachedCallback === empty) {
                cachedCallback = StateCallback(10, pressState, interactions)
                composer.updateRememberedValue(cachedCallback)
            }
            val effect = cachedCallback as Function1<Any?, Any?>
            composer.endReplaceGroup()
            // The effect is keyed on the interaction stream, and pointer input below is keyed on
            // the same stream and gets the coroutine scope, press state and updated callback.
            Effects.disposableEffect(interactions, effect, composer)
            val contextScope = scope as CoroutineScope
            val modifier = Pointers.pointerInput(
                EmptyModifier.INSTANCE,
                interactions,
                PressHandler(contextScope, pressState, interactions, onPress, null),
            )
            composer.endReplaceGroup()
            modifier
        }

        5 -> {
            p1 as UiModifier
            val composer = p2 as Composer
            (p3 as Number).toInt()
            composer.startReplaceGroup(759876635)
            composer.startReplaceGroup(-1589795249)
            composer.startReplaceGroup(-492369756)
            var cachedTarget = composer.rememberedValue()
            val empty = Composer.Empty
            if (cachedTarget === empty) {
                // The derived target is built once from first, and later compositions reuse it
                // even if a different function is passed.
                cachedTarget = Effects.derivedStateOf(first as Function0<Any?>)
                composer.updateRememberedValue(cachedTarget)
            }
            composer.endReplaceGroup()
            val target = cachedTarget as ReadableState<*>
            composer.startReplaceGroup(-492369756)
            var cachedAnimator = composer.rememberedValue()
            if (cachedAnimator === empty) {
                // The animator is seeded with the target's packed offset read at creation time,
                // using OffsetAnimation's converter and threshold.
                val initial = (target.value as PackedOffset).packed
                cachedAnimator = Animator(
                    PackedOffset(initial),
                    OffsetAnimation.converter,
                    PackedOffset(OffsetAnimation.threshold),
                    8,
                )
                composer.updateRememberedValue(cachedAnimator)
            }
            composer.endReplaceGroup()
            val animator = cachedAnimator as Animator
            // The follower effect is keyed on the constant Empty.INSTANCE, so recomposition alone
            // does not restart it.
            Effects.launchedEffect(Empty.INSTANCE, OffsetFollower(target, animator, null), composer)
            val state = animator.state
            composer.endReplaceGroup()
            composer.startReplaceGroup(1714568984)
            val changed = composer.changed(state)
            var cachedProvider = composer.rememberedValue()
            // The provider lambda is rebuilt only when the animator state object changes, and
            // second turns it into the returned modifier.
            if (changed || cachedProvider === empty) {
                cachedProvider = ValueProvider(state, 4)
                composer.updateRememberedValue(cachedProvider)
            }
            val offsetProvider = cachedProvider as Function0<Any?>
            composer.endReplaceGroup()
            val modifier = (second as Function1<Any?, Any?>).invoke(offsetProvider) as UiModifier
            composer.endReplaceGroup()
            modifier
        }

        6 -> {
            p1 as ItemScope
            val composer = p2 as Composer
            // Skips when the changed flags masked with 0x51 equal 16 and the composer can skip;
            // otherwise hosts first as the block with second as its content.
            if (((p3 as Number).toInt() and 0x51) == 16 && (composer as Composer).skipping) {
                (composer as Composer).skipToGroupEnd()
            } else {
                val content = second as Function2<Any?, Any?, Any?>
                ContentHost.show((first as Function2<Any?, Any?, Any?>) as ComposableBlock, content, composer, 0)
            }
            Empty.INSTANCE
        }

        7 -> {
            val content = p1 as Function2<Any?, Any?, Any?>
            val composer = p2 as Composer
            var changed = (p3 as Number).toInt()
            // When bits 0x6 are clear, compares the content lambda instance and ORs in 4 if it
            // changed or 2 if not.
            if ((changed and 6) == 0) {
                changed = changed or (if ((composer as Composer).changedInstance(content)) 4 else 2)
            }
            // Changed 16 gains 2 for an unchanged lambda, giving 18, which masked with 0x13 stays
            // 18 and lets the body be skipped.
            if ((changed and 0x13) == 18 && (composer as Composer).skipping) {
                (composer as Composer).skipToGroupEnd()
            } else {
                // selected is true here, so duration is 150 and delay is 75 unless the filtered
                // first list has exactly one element, which makes delay 0.
                val selected = null == null
                val duration = if (selected) 150 else 75
                val delay = if (selected && ListTools.filter((first as List<*>) as ArrayList<*>).size != 1) 75 else 0
                val alphaSpec = Tween(duration, delay, Easings.fade)
                val slotComposer = composer as Composer
                slotComposer.startReplaceGroup(870026295)
                val nullChanged = slotComposer.changed(null)
                val target = second as SelectionTarget
                val clickChanged = nullChanged or slotComposer.changedInstance(target)
                var cachedClick = slotComposer.rememberedValue()
                val empty = Composer.Empty
                if (clickChanged || cachedClick === empty) {
                    // The click action wrapping second is rebuilt when the target instance
                    // changes.
                    cachedClick = ClickAction(target, 7)
                    slotComposer.updateRememberedValue(cachedClick)
                }
                val onClick = cachedClick as Function0<Any?>
                slotComposer.endReplaceGroup()
                slotComposer.startReplaceGroup(1431889134)
                slotComposer.startReplaceGroup(1730440772)
                var cachedAlpha = slotComposer.rememberedValue()
                if (cachedAlpha === empty) {
                    // With selected true the alpha animator starts at 0 and the scale animator
                    // below at 0.8, and each is handed to its runner together with its tween.
                    cachedAlpha = Animators.create(if (!selected) 1.0f else 0.0f)
                    slotComposer.updateRememberedValue(cachedAlpha)
                }
                val alpha = cachedAlpha as Animator
                slotComposer.endReplaceGroup()
                slotComposer.startReplaceGroup(1730440850)
                val alphaChanged = slotComposer.changedInstance(alpha) or slotComposer.changed(selected) or
                    slotComposer.changedInstance(alphaSpec) or slotComposer.changed(onClick)
                var cachedFade = slotComposer.rememberedValue()
                if (alphaChanged || cachedFade === empty) {
                    cachedFade = FadeRunner(alpha, selected, alphaSpec, onClick, null)
                    slotComposer.updateRememberedValue(cachedFade)
                }
                val fade = cachedFade as Function2<Any?, Any?, Any?>
                slotComposer.endReplaceGroup()
                // Both effects are keyed on selected, and each runner is rebuilt when its
                // animator, flag or spec changes, or, for the fade runner, the click action.
                Effects.launchedEffect(selected, fade, slotComposer)
                val alphaState = alpha.state
                slotComposer.endReplaceGroup()
                val scaleSpec = Tween(duration, delay, Easings.scale)
                slotComposer.startReplaceGroup(1966809761)
                slotComposer.startReplaceGroup(-92311588)
                var cachedScale = slotComposer.rememberedValue()
                if (cachedScale === empty) {
                    cachedScale = Animators.create(if (selected) 0.8f else 1.0f)
                    slotComposer.updateRememberedValue(cachedScale)
                }
                val scale = cachedScale as Animator
                slotComposer.endReplaceGroup()
                slotComposer.startReplaceGroup(-92311508)
                val scaleChanged = slotComposer.changedInstance(scale) or slotComposer.changed(selected) or
                    slotComposer.changedInstance(scaleSpec)
                var cachedGrow = slotComposer.rememberedValue()
                if (scaleChanged || cachedGrow === empty) {
                    cachedGrow = ScaleRunner(scale, selected, scaleSpec, null)
                    slotComposer.updateRememberedValue(cachedGrow)
                }
                val grow = cachedGrow as Function2<Any?, Any?, Any?>
                slotComposer.endReplaceGroup()
                Effects.launchedEffect(selected, grow, slotComposer)
                val scaleState = scale.state
                slotComposer.endReplaceGroup()
                // The scale animator's current value is passed twice and the alpha animator's
                // value once, with an empty modifier as the base.
                val layered = androidx.compose.ui.graphics.a_2.b(
                    EmptyModifier.INSTANCE,
                    (scaleState.animatedValue.value as Number).toFloat(),
                    (scaleState.animatedValue.value as Number).toFloat(),
                    (alphaState.animatedValue.value as Number).toFloat(),
                    0.0f,
                    0.0f,
                    null,
                    false,
                    131064,
                )
                slotComposer.startReplaceGroup(870027225)
                val semanticsChanged = slotComposer.changed(null)
                var cachedSemantics = slotComposer.rememberedValue()
                if (semanticsChanged || cachedSemantics === empty) {
                    // The semantics block is created on the first pass or when changed(null)
                    // reports a change, and is then attached to the layered modifier.
                    cachedSemantics = SemanticsBlock(1, 12)
                    slotComposer.updateRememberedValue(cachedSemantics)
                }
                val properties = cachedSemantics as Function1<Any?, Any?>
                slotComposer.endReplaceGroup()
                val modifier = Semantics.attach(layered, false, properties)
                slotComposer.startReplaceGroup(733328855)
                // Lays the content in a box aligned top-start, creating its layout node on first
                // insertion and reusing the node afterwards.
                val measurePolicy = BoxPolicies.rememberPolicy(Alignments.topStart, false, slotComposer)
                slotComposer.startReplaceGroup(-1323940314)
                val hash = slotComposer.compoundKeyHash
                val localMap = slotComposer.currentCompositionLocalMap
                val factory = LayoutNodes.constructor()
                val materialized = Layouts.materializerOf(modifier)
                // Any applier other than NodeApplier aborts: invalidApplier is called and a
                // NullPointerException is thrown.
                if (slotComposer.applier !is NodeApplier) {
                    LayoutNodes.invalidApplier()
                    throw NullPointerException()
                }
                slotComposer.startReusableNode()
                if (slotComposer.inserting) {
                    slotComposer.createNode(factory)
                } else {
                    slotComposer.useNode()
                }
                // Measure policy and composition locals are written to the node on each pass,
                // while the compound key hash is written only on insertion or when the remembered
                // hash differs.
                Effects.setNodeValue(measurePolicy, LayoutNodes.setMeasurePolicy(), slotComposer)
                Effects.setNodeValue(localMap, LayoutNodes.setLocals(), slotComposer)
                val setHash = LayoutNodes.setKeyHash()
                if (slotComposer.inserting || slotComposer.rememberedValue() != hash) {
                    ComposeSupport.updateCompoundHash(hash, slotComposer, hash, setHash)
                }
                ComposeSupport.invokeMaterialized(0, materialized, ComposerHandle(slotComposer), slotComposer, 2058660585)
                // Only the content's own changed bits under mask 0xe are forwarded to it.
                content.invoke(slotComposer, changed and 0xe)
                slotComposer.endReplaceGroup()
                // Closes the reusable node and then the groups opened for the box, in reverse
                // order of opening.
                slotComposer.end(true)
                slotComposer.endReplaceGroup()
                slotComposer.endReplaceGroup()
            }
            Empty.INSTANCE
        }

        8 -> {
            // p1 holds span attributes, and p2 and p3 the start and end character offsets.
            val style = p1 as SpanAttributes
            val start = (p2 as Number).toInt()
            val end = (p3 as Number).toInt()
            val family = style.family
            // Missing attributes fall back to Weight.DEFAULT, slant 0 and synthesis 1 before the
            // typeface resolver in second is called.
            val weight = style.weight ?: Weight.DEFAULT
            val slant = Slant(style.slant?.value ?: 0)
            val synthesis = Synthesis(style.synthesis?.value ?: 1)
            val typeface = (second as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(
                family,
                weight,
                slant,
                synthesis,
            ) as Typeface
            // The resolved typeface becomes a span from start to end on the Spannable in first,
            // set with flag 33.
            val span = TypefaceSpanCompat(typeface, 1)
            (first as Spannable).setSpan(span, start, end, 33)
            Empty.INSTANCE
        }

        9 -> {
            val scope = p1 as MeasuringScope
            val measurable = p2 as MeasurableChild
            val constraints = (p3 as PackedConstraints).value
            val placeable = measurable.measure(constraints)
            val height = placeable.height
            val state = first as PanelState
            // The panel offset is the measured height converted through the panel's density, minus
            // its inset.
            val offset = state.density.toDp(height) - state.inset
            val peek = state.peekHeight
            val peekDp = DpValue(peek)
            val offsetDp = DpValue(offset)
            val anchors = state.anchors
            val top = anchors.top()
            val topDp = DpValue(top)
            val bottom = anchors.bottom()
            // The expanded limit nests Bounds calls over peek, offset and the top and bottom
            // anchors, with top bounded against bottom first.
            val expanded = Bounds.atLeast(peekDp, Bounds.atLeast(offsetDp, Bounds.atMost(topDp, DpValue(bottom)))) as DpValue
            val collapsedBase = DpValue(offset)
            // Peek minus the collapsed anchor, for example 80 minus 30 giving 50, is bounded
            // against the offset to form the collapsed limit.
            val collapsedOffset = peek - (anchors.collapsed.value as DpValue).value
            val collapsed = Bounds.atLeast(collapsedBase, DpValue(collapsedOffset)) as DpValue
            val expandedLimit = state.expandedLimit
            val currentExpanded = (expandedLimit.value as DpValue).value
            val newExpanded = expanded.value
            val expandedSame = DpValue.same(currentExpanded, newExpanded)
            val collapsedLimit = state.collapsedLimit
            val newCollapsed = collapsed.value
            // Limits and position are written only when either limit differs from the stored one,
            // so a remeasure at the same size leaves the panel state untouched.
            if (!expandedSame || !DpValue.same((collapsedLimit.value as DpValue).value, newCollapsed)) {
                expandedLimit.value = DpValue(newExpanded)
                collapsedLimit.value = DpValue(newCollapsed)
                // When position is still NaN, it is set and the panel settles on the initial
                // anchor, or on PanelValue.Default if there is none; otherwise only the position
                // moves.
                if (state.position.isNaN()) {
                    state.position = offset
                    val initial = anchors.initial()
                    state.settle(initial ?: PanelValue.Default)
                } else {
                    state.position = offset
                }
                (second as MutableValue<Any?>).value = false
            }
            // The child is placed at its own measured size, whatever limits were computed.
            val placement = PlaceAction(18, placeable)
            scope.layout(placeable.width, placeable.height, EmptyMapping.INSTANCE, placement)
        }

        10 -> {
            p1 as VisibilityScope
            val composer = p2 as Composer
            (p3 as Number).toInt()
            // The icon resource depends on the boolean in second, the click handler comes from the
            // toggle spec in first, and the size from ButtonSizes.small.
            val onClick = (first as ToggleSpec).onClick
            val size = ButtonSizes.small
            IconButtons.show(
                if ((second as MutableValue<Any?>).value as Boolean) 2131231472 else 2131231494,
                size,
                null,
                onClick,
                composer,
                48,
                4,
            )
            Empty.INSTANCE
        }

        else -> {
            p1 as RowArea
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // Runs for every id not matched above; skips when changed masked with 0x51 equals 16
            // and skipping is allowed, otherwise shows the actions list from first with the string
            // from second.
            if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                (composer as Composer).skipToGroupEnd()
            } else {
                TopBarActions.show(first as List<*>, second as String, composer, 8)
            }
            Empty.INSTANCE
        }
    }
}
