/*
 * A single two-argument function object whose behavior is chosen by kind, with captured holding
 * the one value that case needs, so one class serves as a touch-slop callback, a state saver,
 * snapshot apply observers, a modifier fold step and composable content bodies. Each case casts
 * p1, p2 and captured to the types it expects, so a kind paired with the wrong captured value
 * fails with ClassCastException. The no-argument constructor selects kind 14 with
 * DefaultHandlers.handler. StateSyncCollector passes kind 0 with an Offset Ref to
 * awaitTouchSlopOrCancellation and reads the Ref afterwards.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.effects

import app.certstore.lambda.DispatchLambda
import androidx.compose.ui.input.pointer.PointerInputChange
import app.slider.SliderState
import app.ui.action.ItemStateSecond
import app.ui.action.LatestMove
import channels.EventChannel
import collections.ScatterSetView
import androidx.compose.runtime.Composer
import compose.MutableValue
import compose.Owner
import compose.RunState
import compose.RuntimeHelpers
import content.Content
import defaults.DefaultHandlers
import filters.Density
import filters.Item
import androidx.compose.ui.Modifier
import filters.ModifierCompanion
import filters.StateChange
import androidx.compose.ui.geometry.Offset
import graphics.ColorValue
import handlers.Handler
import icons.IconComposable
import items.MenuEntry
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import material.ContentColor
import registry.ListenerRegistry
import resources.Painters
import saveable.SaveScope
import saveable.StateSaver
import selection.ToggleListener
import snapshots.SnapshotHandle
import snapshots.SnapshotState
import snapshots.StateObserver
import snapshots.TrackedState
import theme.AppColors
import theme.ThemeLocals
import uiutils.ComposeUtils
import units.LayoutConstants
import units.LayoutDirectionHolder
import units.Size
import widgets.BackButton
import widgets.Bar
import widgets.IconButtons
import widgets.IconLabels
import widgets.ToggleIcon
import app.theme2.selected

class MultiCaseLambda(
    val kind: Int,
    val captured: Any?,
) : (Any?, Any?) -> Any? {

    constructor() : this(kind = 14, captured = DefaultHandlers.handler)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind without its own branch, including negatives and anything above 17, falls
        // through to the MenuEntry icon case in else.
        when (kind) {
            0 -> {
                val change = p1 as PointerInputChange
                val newOffset = p2 as Offset
                // Consuming the change is what ends StateSyncCollector's retry loop, which repeats
                // only while the returned event is unconsumed. The Ref then holds the last offset
                // reported here, which becomes the StartDrag position.
                change.consume()
                (captured as Ref.ObjectRef<Offset>).element = newOffset
                return Unit
            }
            1 -> {
                val saveableStateRegistry = p1 as SaveScope
                val mutableState = p2 as MutableValue
                // Only SnapshotState carries a policy that can be copied, so any other
                // MutableValue implementation is rejected.
                if (mutableState !is SnapshotState) {
                    val errorMessage =
                        "If you use a custom MutableState implementation you have to write a " +
                                "custom Saver and pass it as a saver param to rememberSaveable()"

                        throw IllegalArgumentException(errorMessage)
                }

                val saved = (captured as StateSaver).save(saveableStateRegistry, mutableState.value)
                // A null save result is returned as null. Otherwise the saved value is wrapped in
                // a fresh mutable state that uses the original state's policy.
                return if (saved != null) {
                    val policy = (mutableState as SnapshotState).policy
                    RuntimeHelpers.mutableStateOf(saved, policy)
                } else {
                    null
                }
            }
            2 -> {
                val changed = p1 as Set<*>
                p2 as SnapshotHandle
                val observer = captured as StateObserver
                // This is a lock-free append: it reads pendingChanges, builds the combined value,
                // and starts over whenever compareAndSet loses to a concurrent writer.
                while (true) {
                    val currentValue = observer.pendingChanges.get()
                    // null becomes the set itself, one pending Set becomes a two-element list, and
                    // a List gets the new set appended. For example, applying A, B and C in turn
                    // stores A, then [A, B], then [A, B, C].
                    val newValue: Collection<*> = when (currentValue) {
                        null -> changed

                        is Set<*> -> listOf(currentValue, changed)

                        is List<*> -> currentValue + listOf(changed)

                        else -> {
                            RuntimeHelpers.runtimeError("Unexpected notification")
                                throw NullPointerException()
                        }
                    }
                    if (observer.pendingChanges.compareAndSet(currentValue, newValue)) {
                        // A DispatchLambda of kind 4 is handed to onChangedExecutor only when
                        // drainChanges returns true.
                        if (StateObserver.drainChanges(observer)) {
                            observer.onChangedExecutor.invoke(DispatchLambda(observer, 4))
                        }
                        return Unit
                    }
                }
            }

            3 -> {
                val acc = p1 as Modifier
                // StateChange items carry a factory, which is invoked with the composer and then
                // materialized before chaining. Any other item is chained unchanged.
                var m: Modifier = p2 as Item
                if (m is StateChange) {
                    val composer = captured as Composer
                    m = ComposeUtils.materialize(
                        m.factory.invoke(
                            ModifierCompanion,
                            composer,
                            0,
                        ) as Modifier,
                        composer,
                    )
                }
                // Chaining onto acc keeps the fold's left-to-right order of modifiers.
                return acc.then(m)
            }
            4 -> {
                val key = p1
                val isAdding = p2 as Boolean
                for (record: ToggleListener in (captured as ListenerRegistry).listeners as Set<ToggleListener>) {
                    // Each listener's target gets key set to isAdding XOR its stored value. With
                    // isAdding true, a stored true gives false, and a missing or false entry gives
                    // true.
                    val previous = record.target.states[key] == true
                    val newValue = (isAdding != previous)
                    record.target.update(key, newValue)
                }
                return Unit
            }
            5 -> {
                val update = p1 as LatestMove
                val focus = p2 as LatestMove

                // The result is true only when both LatestMove values are PostExit and the
                // captured state is not active. Any other pairing returns false.
                return update == LatestMove.PostExit && focus == LatestMove.PostExit &&
                        !((captured as ItemStateSecond).state.active)
            }
            6 -> {
                // Both arguments are ignored; the captured value is returned cast to Application.
                return captured as android.app.Application
            }
            7 -> {
                val size = (p1 as Size).packedValue
                val direction = p2 as LayoutDirectionHolder
                // The captured Density aligns the packed size for the given direction, with 0L as
                // the first argument, and the result is wrapped in LayoutConstants.
                val cellSize = (captured as Density).align(0L, size, direction)
                return LayoutConstants(cellSize)
            }
            8 -> {
                val composer = p1 as Composer
                // The content renders unless the change flags masked with 0xb equal 2 while the
                // composer is skipping. For example, flags 6 mask to 2, so a skipping composer
                // jumps to the group end, while flags 1 mask to 1 and always render.
                if ((p2 as Number).toInt() and 0xb != 2 || !(composer as Composer).skipping) {
                    (captured as Content).render(composer, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                p1 as PointerInputChange
                val offset = (p2 as Offset).packedValue
                (captured as Handler).handle(offset)
                return Unit
            }
            10 -> {
                // p1, converted to Float, becomes the new slider position.
                val newValue = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                (captured as SliderState).position.update(newValue)
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(
                            composer as Composer
                            ).skipping
                ) {
                    throw NullPointerException()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                // Queues the applied objects read in kind 1 and resumes the waiting work, if any.
                val interactions = p1 as Set<*>
                p2 as SnapshotHandle
                val instance = captured as Owner
                // The objects are queued and the continuation is taken while stateLock is held.
                // Resume is called only after the synchronized block returns, so it runs without
                // holding stateLock.
                val continuation = synchronized(instance.stateLock) {
                    // Objects are queued only when the run state compares at or above Idle. Below
                    // that, the set is dropped and nothing is resumed.
                    if ((instance.state.value as RunState).compareTo(
                            RunState.Idle,
                        ) >= 0
                    ) {
                        val invalidations = instance.invalidations
                        // Both branches apply the same filter; the ScatterSetView branch walks its
                        // backing set directly instead of using the Set iterator.
                        if (interactions is ScatterSetView) {
                            interactions.backing.forEach { interaction ->
                                if (interaction !is TrackedState || interaction.isReadIn(1)) {
                                    invalidations.add(interaction)
                                }
                            }
                        } else {
                            for (interaction in interactions) {
                                if (interaction is TrackedState && !interaction.isReadIn(1)) continue
                                invalidations.add(interaction)
                            }
                        }
                        // The result is nullable. When it is null, the objects stay queued and
                        // nothing is resumed.
                        instance.takeContinuation()
                    } else {
                        null
                    }
                }
                continuation?.resume(Unit)
                return Unit
            }
            13 -> {
                // Forwards the applied set once any of its objects may have been read in kind 4.
                val keys = p1 as Set<*>
                p2 as SnapshotHandle
                // The whole applied set is sent at most once, on the first object that is not a
                // TrackedState or was read in 4. An empty set, or one holding only unread
                // TrackedState objects, sends nothing.
                if (keys is ScatterSetView) {
                    keys.backing.forEach { key ->
                        if (key !is TrackedState || key.isReadIn(4)) {
                            (captured as EventChannel).trySend(keys)
                            return Unit
                        }
                    }
                    return Unit
                }
                for (key in keys) {
                    if (key is TrackedState && !key.isReadIn(4)) continue
                    (captured as EventChannel).trySend(keys)
                    return Unit
                }
                return Unit
            }
            14 -> {
                // p2 must be Unit; only p1 is forwarded to the captured one-argument function.
                p2 as Unit
                (captured as (Any?) -> Unit).invoke(p1)
                return Unit
            }
            15 -> {
                val composer = p1 as Composer
                // This uses the same change-flag and skipping test as kind 8.
                if ((p2 as Number).toInt() and 0xb != 2 || !(composer as Composer).skipping) {
                    val image = captured as Bar
                    // selected chooses selectedIcon over icon. The tint comes from the current
                    // ContentColor local, and the label is passed as the icon's description.
                    val painter = Painters.painterFor(
                        composer,
                        if (image.selected) image.selectedIcon else image.icon
                    )
                    val tint = ((composer as Composer).consume(ContentColor.local) as ColorValue).value
                    // 24 is passed to d_2.h together with ModifierCompanion to build the icon's
                    // modifier.
                    val modifier = androidx.compose.foundation.layout.d_2.h(ModifierCompanion, 24)
                    IconComposable.draw(
                        painter,
                        image.label,
                        modifier,
                        tint,
                        composer,
                        0x188,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val composer = p1 as Composer
                // When not skipped, this draws an icon button from the fixed drawable id, with the
                // standard label and the captured button's onClick, and null in the third
                // argument.
                if ((p2 as Number).toInt() and 0xb != 2 || !(composer as Composer).skipping) {
                    val button = captured as BackButton
                    // drawable resource
                    val iconRes = 2131231306
                    val contentDescription = IconLabels.standard
                    IconButtons.iconButton(
                        iconRes,
                        contentDescription,
                        null,
                        button.onClick,
                        composer,
                        0x30,
                        0x4,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 0xb != 2 || !(composer as Composer).skipping) {
                    val data = captured as ToggleIcon
                    val painter = Painters.painterFor(
                        composer,
                        data.icon
                    )
                    // Each tint branch opens its own replaceable group with a distinct key, so the
                    // composer keeps the active and inactive theme reads apart when active flips.
                    // The single endReplaceGroup after the if closes whichever group was opened.
                    val tint = if (data.active) {
                        (composer as Composer).startReplaceableGroup(868208894)
                        (composer.consume(ThemeLocals.colors) as AppColors).activeTint()
                    } else {
                        (composer as Composer).startReplaceableGroup(868208928)
                        (composer.consume(ThemeLocals.colors) as AppColors).inactiveTint()
                    }
                    (composer as Composer).endReplaceGroup()
                    IconComposable.draw(
                        painter,
                        null,
                        null,
                        tint,
                        composer,
                        0x38,
                        0x4,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 0xb != 2 || !(composer as Composer).skipping) {
                    // This matches kind 17, except that the active test calls MenuEntry.isActive()
                    // and the two group keys differ.
                    val data = captured as MenuEntry
                    val painter = Painters.painterFor(
                        composer,
                        data.icon
                    )
                    val tint = if (data.isActive()) {
                        (composer as Composer).startReplaceableGroup(993643077)
                        (composer.consume(ThemeLocals.colors) as AppColors).activeTint()
                    } else {
                        (composer as Composer).startReplaceableGroup(993643111)
                        (composer.consume(ThemeLocals.colors) as AppColors).inactiveTint()
                    }
                    (composer as Composer).endReplaceGroup()
                    IconComposable.draw(
                        painter,
                        null,
                        null,
                        tint,
                        composer,
                        0x38,
                        0x4,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
