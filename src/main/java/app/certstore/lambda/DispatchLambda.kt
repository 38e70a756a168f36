/*
 * Runs one of several small actions picked by an integer, each casting the single stored object to
 * the type that action needs and returning a value, or Unit when the action only has side effects.
 * The actions cover focus invalidation across a tree of linked nodes, flushing change
 * notifications from scope maps, frame timing, hashing a locale string, lazy caching of a
 * preference store, scroll and bring-into-view bookkeeping, parse error messages and a few plain
 * accessors and iterators. Several focus actions share one depth-first walk: follow a node's
 * single delegate, stack the extra ones, then visit child branches through a stack of layout
 * children.
 */
package app.certstore.lambda

import android.view.ViewGroup
import androidx.compose.foundation.gestures.ModifierLocalScrollableContainer
import androidx.compose.ui.platform.LocalView
import app.collection.NodeList
import app.constraint.DensityWrapper
import app.constraint.InteractionSource
import app.context.LocalizedContextWrapper
import app.coroutines.CoroutineLauncher
import app.coroutines.CoroutineScope
import app.datastore.RewardInfo
import app.datastore.StateHolder
import app.datastore.StoreInitializer
import app.descriptors.ResultElement
import app.focus.EnterAction
import app.focus.FocusEventNode
import app.focus.FocusPropertiesNode
import app.focus.FocusTarget
import app.focus.KeyboardActionScope
import app.frames.FrameTickTask
import app.frames.FrameTicker
import app.geometry.Bounds
import app.gesture.ChargingViewModel2
import app.gesture.PressDefaults
import app.gesture.PressNode
import app.invalidation.FocusInvalidator
import app.layout.ProviderUiModel
import app.layout.SlotState
import app.locator.LocaleBundle
import app.node.DelegatingHolder
import app.node.NodeUtils
import app.parse.StringSource
import app.parse.TextSource
import app.platform.LocalsKey
import app.render.ViewRegistry
import app.render.filament.FilamentViewWrapper
import app.repository.StoreRepository
import app.resources.LogUtils
import app.saveable.SavedValueHolder
import app.screens2.WelviViaList
import app.screens2.FocusRequests
import app.screens2.VerticalSpacer
import app.scroll.ContentViewport
import app.scroll.ScrollNode
import app.scroll.ServiceBookingViewModel
import app.scroll.SlotsUiModel
import app.scroll.ViewRequest
import app.serializers.SourceElement
import app.snapshots.ScopeMap
import app.snapshots.StateObserver
import app.store.PreferenceStore
import app.support.ContextLookup
import app.value.ComputedHolder
import app.value.ValueBox
import com.google.android.filament.View
import filters.NodeHolder
import graphics.trimpath.TrimPathCounter
import java.security.MessageDigest
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Zero-argument function whose body is chosen by kt_kind and works on kt_target.
class DispatchLambda(
    @JvmField val kt_target: Any?,
    @JvmField val kt_kind: Int
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Each branch casts kt_target itself, so a kt_kind paired with an object of the wrong type
     * fails with ClassCastException. Any kt_kind outside 0 to 28 falls to the else branch, which
     * expects a ProviderUiModel.
     */
    override fun invoke(): Any? {
        return when (kt_kind) {
            // Returns true only when both the parent coordinates and the popup content size are
            // non-null.
            0 -> ActiveRewardMapper.parentCoordinatesOf(kt_target as ActiveRewardMapper) != null && (kt_target as ActiveRewardMapper).popupContentSize != null
            1 -> DensityWrapper((kt_target as InteractionSource).density)
            2 -> arrayOfNulls<ResultElement>((kt_target as Array<SourceElement>).size)
            // Saves the holder's current value through its own saver; a null value throws
            // IllegalArgumentException instead of being saved.
            3 -> (kt_target as SavedValueHolder).saver.save((kt_target as SavedValueHolder), (kt_target as SavedValueHolder).value ?: throw IllegalArgumentException("Value should be initialized"))
            4 -> {
                // Repeats the whole flush while StateObserver.drainChanges reports more work, so
                // changes that arrive during notification are sent in a later pass instead of
                // being dropped.
                do {
                    val observer: StateObserver = (kt_target as StateObserver)
                    // Holding the scopeMaps lock keeps the list and each invalidated set from
                    // changing mid-iteration, and the sendingNotifications flag turns a nested
                    // call on the same thread into a no-op pass.
                    synchronized(observer.scopeMaps) {
                        if (!observer.sendingNotifications) {
                            observer.sendingNotifications = true
                            try {
                                val scopeMaps: NodeList = observer.scopeMaps
                                val mapCount: Int = scopeMaps.size
                                if (mapCount > 0) {
                                    val content = scopeMaps.content
                                    var mapIndex = 0
                                    do {
                                        val scopeMap: ScopeMap = (content[mapIndex] as ScopeMap)
                                        val invalidated = scopeMap.invalidated
                                        val elements = invalidated.elements
                                        val metadata = invalidated.metadata
                                        // Groups 0 through lastGroup are scanned, so a metadata
                                        // array of size 3 scans groups 0 and 1, and a size of 1 or
                                        // less gives a negative value and skips the scan.
                                        val lastGroup: Int = metadata.size - 2
                                        if (lastGroup >= 0) {
                                            var group = 0
                                            while (true) {
                                                var slot: Long = metadata[group]
                                                // a group with at least one occupied slot
                                                if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                                                    // For any group before the last, group minus
                                                    // lastGroup is negative, its inverse is non-negative
                                                    // and the unsigned shift gives 0, so 8 slots are
                                                    // read; for the last group the difference is 0, its
                                                    // inverse is -1, the shift gives 1, and only 7 slots
                                                    // are read.
                                                    val slotCount: Int = 8 - ((group - lastGroup).inv() ushr 31)

                                                    for (slotIndex in 0 until slotCount) {
                                                        // Only a slot whose low byte has its high bit clear
                                                        // is passed to onChanged; the other bytes are
                                                        // skipped.
                                                        if ((slot and 0xffL) < 128L) {
                                                            // Each group holds 8 slots, so group 2, slot 5 maps
                                                            // to element index 21.
                                                            val elementIndex: Int = (group shl 3) + slotIndex
                                                            val element = elements[elementIndex]
                                                            scopeMap.onChanged.invoke(element)
                                                        }

                                                        // Shifts the next slot's byte into the low eight
                                                        // bits for the following test.
                                                        slot = slot shr 8
                                                    }

                                                    // A short count marks the last group, so the scan
                                                    // ends once it has been read.
                                                    if (slotCount != 8) break
                                                }

                                                if (group == lastGroup) break
                                                group++
                                            }
                                        }

                                        // Clears the invalidated set after its callbacks have run,
                                        // so each element is reported once per pass; a callback
                                        // that throws leaves the set uncleared.
                                        invalidated.clear()
                                        mapIndex++
                                    } while (mapIndex < mapCount)
                                }
                            } catch (error: Throwable) {
                                // Resets the flag before rethrowing so a failed callback does not
                                // block later flushes.
                                observer.sendingNotifications = false
                                throw error
                            }

                            observer.sendingNotifications = false
                        }
                    }
                } while (StateObserver.drainChanges(kt_target as StateObserver))

                Unit
            }
            // Forces the lazy initialization and discards its value.
            5 -> {
                (kt_target as StoreInitializer).initialization.value

                Unit
            }
            6 -> {
                val info: RewardInfo = (kt_target as RewardInfo)
                // The first call fetches the store through the delegate and caches it; later calls
                // return the cached store, and the lock makes concurrent first calls share one
                // instance.
                synchronized(RewardInfo.lock) {
                    var store: PreferenceStore? = RewardInfo.cachedStore
                    if (store == null) {
                        store = RewardInfo.storeDelegate.getValue(info.context, StateHolder.properties[0]) as PreferenceStore
                        RewardInfo.cachedStore = store
                    }
                    store
                }
            }
            7 -> {
                // The shared registry value is read and discarded before the view is wrapped.
                ViewRegistry.shared
                val view: View = (kt_target as View)
                FilamentViewWrapper(view)
            }
            8 -> {
                // Runs in three phases: collect the focus targets affected by each invalidated
                // properties node, send focus events to event nodes none of whose targets were
                // collected, then re-invalidate every collected target. The three sets are emptied
                // as each phase finishes.
                val invalidator: FocusInvalidator = (kt_target as FocusInvalidator)
                val propertiesIterator = (invalidator.propertiesNodes as LinkedHashSet<*>).iterator()
                val targets: LinkedHashSet<FocusTarget> = (invalidator.targetNodes as LinkedHashSet<FocusTarget>)
                // collect the focus targets below every invalidated properties node
                while (propertiesIterator.hasNext()) {
                    val propertiesNode: NodeHolder = (propertiesIterator.next() as FocusPropertiesNode) as NodeHolder
                    val start: NodeHolder = propertiesNode.node
                    // A detached properties node contributes no targets.
                    if (start.isAttached) {
                        var node: NodeHolder? = start
                        var pending: NodeList? = null
                        // Walks the node and its delegates. With exactly one delegate carrying
                        // kind bit 0x400 the walk moves to it and re-tests; with more, every match
                        // is stacked in pending and popped in turn. For delegates A (match), B (no
                        // match), C (match), A is taken first, then A and C are stacked and C is
                        // visited before A.
                        while (node != null) {
                            if (node is FocusTarget) {
                                targets.add(node)
                            } else if ((node.kindSet and 0x400) != 0 && node is DelegatingHolder) {
                                var delegate: NodeHolder? = node.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        if (++count == 1) {
                                            node = delegate
                                        } else {
                                            if (pending == null) {
                                                pending = NodeList(arrayOfNulls<NodeHolder>(16))
                                            }

                                            if (node != null) {
                                                pending.add(node)
                                                node = null
                                            }

                                            pending.add(delegate)
                                        }
                                    }

                                    delegate = delegate.child
                                }

                                // One matching delegate was taken as the next node, so the loop
                                // re-tests it instead of popping.
                                if (count == 1) continue
                            }

                            // No delegate or several delegates: continue with the most recently
                            // stacked node, or stop when pending is empty or was never created.
                            node = NodeUtils.pop(pending)
                        }

                        val self: NodeHolder = propertiesNode.node
                        if (!self.isAttached) {
                            throw IllegalStateException("visitChildren called on an unattached node")
                        }

                        // A stack of branch heads for the depth-first visit; a node with no child
                        // in its own chain contributes its layout children instead.
                        val branches = NodeList(arrayOfNulls<NodeHolder>(16))
                        val firstChild: NodeHolder? = self.child
                        if (firstChild == null) {
                            NodeUtils.addLayoutNodeChildren(branches, self)
                        } else {
                            branches.add(firstChild)
                        }

                        while (branches.isNotEmpty()) {
                            val popped: NodeHolder = branches.removeAt(branches.size - 1) as NodeHolder
                            // A branch whose aggregate kind set lacks bit 0x400 holds no matching
                            // node in its own chain, so the walk jumps straight to its layout
                            // children.
                            if ((popped.aggregateChildKindSet and 0x400) == 0) {
                                NodeUtils.addLayoutNodeChildren(branches, popped)
                                continue
                            }

                            var current: NodeHolder? = popped
                            while (current != null) {
                                // The first node in the chain that carries the bit is visited with
                                // its delegates, and the chain is then left; nodes below it in
                                // this chain are not reached from here.
                                if ((current.kindSet and 0x400) != 0) {
                                    var childPending: NodeList? = null
                                    while (current != null) {
                                        if (current is FocusTarget) {
                                            targets.add(current)
                                        } else if ((current.kindSet and 0x400) != 0 && current is DelegatingHolder) {
                                            var delegate: NodeHolder? = current.delegate
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.kindSet and 0x400) != 0) {
                                                    if (++count == 1) {
                                                        current = delegate
                                                    } else {
                                                        if (childPending == null) {
                                                            childPending = NodeList(arrayOfNulls<NodeHolder>(16))
                                                        }

                                                        if (current != null) {
                                                            childPending.add(current)
                                                            current = null
                                                        }

                                                        childPending.add(delegate)
                                                    }
                                                }

                                                delegate = delegate.child
                                            }

                                            if (count == 1) continue
                                        }

                                        current = NodeUtils.pop(childPending)
                                    }

                                    break
                                }

                                current = current.child
                            }
                        }
                    }
                }

                // Clearing the properties set here means any properties node added from this point
                // on is caught by the check at the end.
                val properties = (invalidator.propertiesNodes as MutableSet<*>)
                properties.clear()
                // Collects the targets that both belong to an event node and were already
                // collected, so they are refreshed later even when their own state does not
                // change.
                val updated: LinkedHashSet<FocusTarget> = LinkedHashSet<FocusTarget>()
                val events: LinkedHashSet<FocusEventNode> = (invalidator.eventNodes as LinkedHashSet<FocusEventNode>)
                // send a focus event to every event node whose targets were not refreshed
                for (eventNode in events) {
                    val holder: NodeHolder = (eventNode as NodeHolder)
                    val start: NodeHolder = holder.node
                    var state: KeyboardActionScope = KeyboardActionScope.Inactive
                    // A detached event node is told Inactive right away without a search.
                    if (!start.isAttached) {
                        eventNode.onFocusEvent(state)
                    } else {
                        var focusTarget: FocusTarget? = null
                        var pending: NodeList? = null
                        var multipleTargets = false
                        // Stays true only while none of this node's own or descendant targets is
                        // in the collected set; one collected target suppresses the event, since
                        // that target is refreshed in the last phase.
                        var needsEvent = true
                        var node: NodeHolder? = start
                        while (node != null) {
                            if (node is FocusTarget) {
                                val found: FocusTarget = node
                                // Seeing a second target marks the node as covering several
                                // targets, so its state is combined rather than copied.
                                if (focusTarget != null) {
                                    multipleTargets = true
                                }

                                if (targets.contains(found)) {
                                    updated.add(found)
                                    needsEvent = false
                                }

                                focusTarget = found
                            } else if ((node.kindSet and 0x400) != 0 && node is DelegatingHolder) {
                                var delegate: NodeHolder? = node.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        if (++count == 1) {
                                            node = delegate
                                        } else {
                                            if (pending == null) {
                                                pending = NodeList(arrayOfNulls<NodeHolder>(16))
                                            }

                                            if (node != null) {
                                                pending.add(node)
                                                node = null
                                            }

                                            pending.add(delegate)
                                        }
                                    }

                                    delegate = delegate.child
                                }

                                if (count == 1) continue
                            }

                            node = NodeUtils.pop(pending)
                        }

                        val self: NodeHolder = holder.node
                        if (!self.isAttached) {
                            throw IllegalStateException("visitChildren called on an unattached node")
                        }

                        val branches = NodeList(arrayOfNulls<NodeHolder>(16))
                        val firstChild: NodeHolder? = self.child
                        if (firstChild == null) {
                            NodeUtils.addLayoutNodeChildren(branches, self)
                        } else {
                            branches.add(firstChild)
                        }

                        while (branches.isNotEmpty()) {
                            val popped: NodeHolder = branches.removeAt(branches.size - 1) as NodeHolder
                            if ((popped.aggregateChildKindSet and 0x400) == 0) {
                                NodeUtils.addLayoutNodeChildren(branches, popped)
                                continue
                            }

                            var current: NodeHolder? = popped
                            while (current != null) {
                                if ((current.kindSet and 0x400) != 0) {
                                    var childPending: NodeList? = null
                                    while (current != null) {
                                        if (current is FocusTarget) {
                                            val found: FocusTarget = current
                                            if (focusTarget != null) {
                                                multipleTargets = true
                                            }

                                            if (targets.contains(found)) {
                                                updated.add(found)
                                                needsEvent = false
                                            }

                                            focusTarget = found
                                        } else if ((current.kindSet and 0x400) != 0 && current is DelegatingHolder) {
                                            var delegate: NodeHolder? = current.delegate
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.kindSet and 0x400) != 0) {
                                                    if (++count == 1) {
                                                        current = delegate
                                                    } else {
                                                        if (childPending == null) {
                                                            childPending = NodeList(arrayOfNulls<NodeHolder>(16))
                                                        }

                                                        if (current != null) {
                                                            childPending.add(current)
                                                            current = null
                                                        }

                                                        childPending.add(delegate)
                                                    }
                                                }

                                                delegate = delegate.child
                                            }

                                            if (count == 1) continue
                                        }

                                        current = NodeUtils.pop(childPending)
                                    }

                                    break
                                }

                                current = current.child
                            }
                        }

                        // Chooses the state: several targets give the combined state, one target
                        // gives its own non-null focusState, and no target or a null state leaves
                        // Inactive.
                        if (needsEvent) {
                            if (multipleTargets) {
                                state = VerticalSpacer.combinedState(eventNode)
                            } else if (focusTarget != null) {
                                val targetState: KeyboardActionScope? = focusTarget.focusState
                                if (targetState != null) {
                                    state = targetState
                                }
                            }

                            eventNode.onFocusEvent(state)
                        }
                    }
                }

                // Emptying the event set before the targets are touched means any event node added
                // by later calls is caught by the final check.
                events.clear()

                for (focusTarget in targets) {
                    if (focusTarget.isAttached) {
                        val previous: KeyboardActionScope? = focusTarget.focusState
                        focusTarget.invalidateFocus()
                        // A target is skipped only when invalidateFocus left its state unchanged
                        // and no event was suppressed for it; otherwise its focus events are
                        // refreshed.
                        if (previous == focusTarget.focusState && !updated.contains(focusTarget)) {
                            continue
                        }

                        VerticalSpacer.refreshFocusEvents(focusTarget)
                    }
                }

                targets.clear()
                updated.clear()
                // Each of these throws if its set gained entries after being cleared, which can
                // only happen through code run by the calls above.
                if (!properties.isEmpty()) {
                    throw IllegalStateException("Unprocessed FocusProperties nodes")
                }

                if (!events.isEmpty()) {
                    throw IllegalStateException("Unprocessed FocusEvent nodes")
                }

                if (!targets.isEmpty()) {
                    throw IllegalStateException("Unprocessed FocusTarget nodes")
                }

                Unit
            }
            9 -> {
                (kt_target as FocusTarget).fetchProperties()

                Unit
            }
            10 -> {
                val ticker: FrameTicker = (kt_target as FrameTicker)
                // The time source is read outside the lock, so only the two derived values are
                // computed under it.
                val now: Long = (ticker.timeSource.invoke() as Number).toLong()
                val elapsed = Ref.LongRef()
                val interval = Ref.LongRef()
                synchronized(ticker.lock) {
                    elapsed.element = now - ticker.lastFrameNanos
                    // Nanoseconds per frame, so 60 frames per second gives 16,666,666; a
                    // framesPerSecond of zero throws ArithmeticException from the integer
                    // division.
                    interval.element = 1000000000L / ticker.framesPerSecond
                }

                // Elapsed time, interval and the current time go to the launched task through
                // shared references.
                CoroutineLauncher.launch(ticker.scope, null, null, FrameTickTask(elapsed, interval, ticker, now, null), 3)

                Unit
            }
            11 -> CoroutineLauncher.newJob()
            12 -> {
                val bundle: LocaleBundle = (kt_target as LocaleBundle)
                // The three fields are joined with hyphens, so distribution "a", environment "b"
                // and locale "c" hash the text "a-b-c".
                val text: String = (bundle.distribution + "-" + bundle.environment + "-" + bundle.localeCode)
                val instance: MessageDigest = MessageDigest.getInstance("SHA-512")
                val bytes: ByteArray = text.toByteArray(Charsets.UTF_8)
                val digest: ByteArray = instance.digest(bytes)
                val builder = StringBuilder()
                val length: Int = digest.size

                // Each of the 64 SHA-512 digest bytes becomes two lowercase hex digits, giving a
                // 128-character string.
                for (index in 0..length - 1) {
                    builder.append(String.format("%02x", *arrayOf<Any>(digest[index])))
                }

                builder.toString()
            }
            13 -> {
                val resources = LocalizedContextWrapper.resolveSuperResources(kt_target as LocalizedContextWrapper)
                // Reuses resources that are already a LogUtils instead of wrapping them a second
                // time.
                if (resources is LogUtils) {
                    resources
                } else {
                    LogUtils(resources)
                }
            }
            14 -> {
                val counterState: TrimPathCounter = (kt_target as TrimPathCounter)
                val targetCount = counterState.targetCount
                val counter = counterState.counter
                // Advances the counter only when it equals the target: with target 3, a counter of
                // 3 becomes 4 and a counter of 2 stays 2.
                if (targetCount == counter.intValue) {
                    counter.intValue = counter.intValue + 1
                }

                Unit
            }
            // Builds the end-of-input error text from what the text source reports as still
            // unparsed.
            15 -> StringBuilder("Unexpected end of input: yet to parse ").append((kt_target as TextSource).describeRemaining()).toString()
            // Same message for a plain string source, with the whole source quoted.
            16 -> StringBuilder("Unexpected end of input: yet to parse '").append((kt_target as StringSource).source).append('\'').toString()
            17 -> StoreRepository(kt_target as PreferenceStore)
            18 -> ContextLookup.lookup((kt_target as CoroutineScope).coroutineContext)
            19 -> (kt_target as ValueBox).value
            20 -> (kt_target as ComputedHolder).compute()
            21 -> {
                val node: PressNode = (kt_target as PressNode)
                var delayed = false
                // Inside a scrollable container the press is always delayed; otherwise the answer
                // depends on the enclosing Android views.
                if (!(node.readLocal(ModifierLocalScrollableContainer) as Boolean)) {
                    // The tap delay value is read and discarded.
                    PressDefaults.tapDelay
                    // look for an enclosing view group that delays pressed state
                    var parent = (NodeUtils.currentValueOf(node, LocalView) as android.view.View).parent
                    // Climbs the view parents until one is not a ViewGroup; the first parent that
                    // asks to delay its children's pressed state makes the result true.
                    while (parent is ViewGroup) {
                        if (parent.shouldDelayChildPressedState()) {
                            delayed = true
                            break
                        }

                        parent = parent.parent
                    }
                } else {
                    delayed = true
                }

                delayed
            }
            22 -> {
                // Tries the node and its delegates first; only when none is a focus target does
                // the search move to descendants. The first target found decides the result, and
                // result stays false when no target exists.
                val root: NodeHolder = (kt_target as ChargingViewModel2)
                var node: NodeHolder? = root.node
                var pending: NodeList? = null
                var result = false
                // request focus on the first focus target of the node, else of its children
                while (true) {
                    val callback = EnterAction.instance
                    // The delegate walk is exhausted without finding a target, so the descendants
                    // are searched next.
                    if (node == null) {
                        val self: NodeHolder = root.node
                        if (!self.isAttached) {
                            throw IllegalStateException("visitChildren called on an unattached node")
                        }

                        val branches = NodeList(arrayOfNulls<NodeHolder>(16))
                        val firstChild: NodeHolder? = self.child
                        if (firstChild == null) {
                            NodeUtils.addLayoutNodeChildren(branches, self)
                        } else {
                            branches.add(firstChild)
                        }

                        children@ while (branches.isNotEmpty()) {
                            val popped: NodeHolder = branches.removeAt(branches.size - 1) as NodeHolder
                            if ((popped.aggregateChildKindSet and 0x400) == 0) {
                                NodeUtils.addLayoutNodeChildren(branches, popped)
                                continue
                            }

                            var current: NodeHolder? = popped
                            while (current != null) {
                                if ((current.kindSet and 0x400) != 0) {
                                    var childPending: NodeList? = null
                                    while (current != null) {
                                        if (current is FocusTarget) {
                                            // A focusable target gets a direct focus request; a
                                            // target that cannot take focus passes the search to
                                            // its children with the enter callback.
                                            result = if (current.fetchProperties().canFocus) {
                                                FocusRequests.request(current)
                                            } else {
                                                WelviViaList.searchChildren(current, 7, callback)
                                            }
                                            // The first target found in depth-first order ends the
                                            // whole search.
                                            break@children
                                        }

                                        if ((current.kindSet and 0x400) != 0 && current is DelegatingHolder) {
                                            var delegate: NodeHolder? = current.delegate
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.kindSet and 0x400) != 0) {
                                                    if (++count == 1) {
                                                        current = delegate
                                                    } else {
                                                        if (childPending == null) {
                                                            childPending = NodeList(arrayOfNulls<NodeHolder>(16))
                                                        }

                                                        if (current != null) {
                                                            childPending.add(current)
                                                            current = null
                                                        }

                                                        childPending.add(delegate)
                                                    }
                                                }

                                                delegate = delegate.child
                                            }

                                            if (count == 1) continue
                                        }

                                        current = NodeUtils.pop(childPending)
                                    }

                                    break
                                }

                                current = current.child
                            }
                        }

                        // Ends the outer loop whether or not a descendant target was found.
                        break
                    }

                    // A node that is not a target is expanded through its delegates like the other
                    // walks, then the next stacked node is tried.
                    if (node !is FocusTarget) {
                        if ((node.kindSet and 0x400) != 0 && node is DelegatingHolder) {
                            var delegate: NodeHolder? = node.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x400) != 0) {
                                    if (++count == 1) {
                                        node = delegate
                                    } else {
                                        if (pending == null) {
                                            pending = NodeList(arrayOfNulls<NodeHolder>(16))
                                        }

                                        if (node != null) {
                                            pending.add(node)
                                            node = null
                                        }

                                        pending.add(delegate)
                                    }
                                }

                                delegate = delegate.child
                            }

                            if (count == 1) continue
                        }

                        node = NodeUtils.pop(pending)
                        continue
                    }

                    // The node itself is a target, so it answers the request the same way a
                    // descendant target would.
                    result = if (node.fetchProperties().canFocus) {
                        FocusRequests.request(node)
                    } else {
                        WelviViaList.searchChildren(node, 7, callback)
                    }
                    break
                }

                result
            }
            23 -> (kt_target as SlotsUiModel).canScroll.invoke() as Boolean
            24 -> {
                val viewport: ContentViewport = (kt_target as ContentViewport)
                val adapter = viewport.requests

                // resume every pending request whose bounds are already visible
                while ((adapter.delegate as NodeList).isNotEmpty()) {
                    val requests: NodeList = (adapter.delegate as NodeList)
                    if (requests.isEmpty()) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }

                    val bounds: Bounds? = ((requests.content[requests.size - 1] as ViewRequest).currentBounds.invoke() as Bounds?)
                    if (if (bounds == null) false else !viewport.isVisible(bounds, viewport.viewportSize)) {
                        break
                    }

                    (requests.removeAt(requests.size - 1) as ViewRequest).continuation.resumeWith(Result.success(Unit))
                }

                // Stops tracking the focused area once its bounds are fully in view; null focused
                // bounds keep tracking on.
                if (viewport.trackingFocused) {
                    val focused: Bounds? = viewport.focusedBounds()
                    if (focused != null && viewport.isVisible(focused, viewport.viewportSize)) {
                        viewport.trackingFocused = false
                    }
                }

                // The scroll delta is computed after requests are resumed and tracking is updated,
                // and becomes the animation's new target offset.
                val delta: Float = ContentViewport.scrollDelta(viewport)
                viewport.scrollAnimation.targetOffset = delta
                Unit
            }
            25 -> {
                val logic = (kt_target as ScrollNode).logic
                // Reports activity while a scroll or fling is running; otherwise it falls back to
                // the overscroll's own flag, or false when there is no overscroll.
                if (!logic.state.isScrollInProgress && !(logic.flingActive.value as Boolean)) {
                    val overscroll = logic.overscroll
                    if (overscroll != null) overscroll.isInProgress else false
                } else {
                    true
                }
            }
            26 -> {
                // Reads the local value through the node for its side effects and discards it.
                NodeUtils.currentValueOf((kt_target as ServiceBookingViewModel), LocalsKey.local)

                Unit
            }
            // Returns an iterator over the array held as the target.
            27 -> (kt_target as Array<Any?>).iterator()
            28 -> (kt_target as Iterable<*>).iterator()
            else -> {
                // Runs only when the current index differs from the number of folded children;
                // then every slot is marked to recompose and the root is remeasured.
                val layoutState = (kt_target as ProviderUiModel).layoutState()
                val root = layoutState.root
                val size: Int = root.foldedChildren.size
                if (layoutState.currentIndex != size) {
                    val entries = layoutState.nodeStates.entries.iterator()

                    while (entries.hasNext()) {
                        (entries.next().value as SlotState).forceRecompose = true
                    }

                    // Requests a remeasure only when none is already pending, so repeated calls do
                    // not queue extra requests.
                    if (!root.layoutDelegate.measurePending) {
                        root.requestRemeasure()
                    }
                }

                Unit
            }
        }
    }
}
