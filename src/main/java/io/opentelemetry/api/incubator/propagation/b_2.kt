/*
 * Bundles several small callbacks into one class, and the integer d given at construction picks
 * the behaviour of a, apply and b. a turns a SelectionLayout into a SelectionRange. It either
 * takes the raw handle offsets, snaps to word or paragraph boundaries, or moves the dragged anchor
 * of the previous selection and widens the result when it collapses. apply maps an object to one
 * of its parts, and b returns a fixed log text. accept, onFailure and set forward to a handle
 * release, stack printing and ExtendedContextPropagators.a.
 */
package io.opentelemetry.api.incubator.propagation

import adjustment.SelectionAdjustments
import consumers.ValueConsumer
import content.ContentPresenter
import density.DensityValue
import io.opentelemetry.context.propagation.TextMapSetter
import layout.SelectionLayout
import lists.ImmutableLists
import lists.ListTransforms
import mapping.Mapper
import no.nordicsemi.android.ble.v_2
import nodes.NodeWrapper
import paint.PaintInfo
import pairs.ValuePair
import registry.Registry
import registry.RegistryEntry
import selectable.SelectableInfo
import selection.BoundaryFunctions
import selection.SelectionAnchor
import selection.SelectionRange
import tasks.FailureListener

/**
 * Each method has its own else branch for unmatched d, so b_2(9) yields content in apply but
 * adjusts the previous selection in a.
 */
class b_2(@JvmField val d: Int) : TextMapSetter<Any?>, FailureListener, Mapper, ValueConsumer, v_2 {
    fun a(layout: SelectionLayout): SelectionRange? {
        return when (d) {
            1 -> {
                val info = layout.currentInfo as SelectableInfo
                // The anchors come straight from the raw handle offsets with no boundary snapping,
                // and handlesCrossed is true only when rawCrossStatus is 1.
                SelectionRange(
                    info.anchorForOffset(info.rawStartHandleOffset),
                    info.anchorForOffset(info.rawEndHandleOffset),
                    info.rawCrossStatus() == 1
                )
            }

            2 -> {
                SelectionAdjustments.adjustToBoundaries(layout, BoundaryFunctions.word)
            }

            3 -> {
                SelectionAdjustments.adjustToBoundaries(layout, BoundaryFunctions.paragraph)
            }

            else -> {
                // Without a previous selection there is nothing to drag from, so the word-boundary
                // result of case 2 is used instead.
                var selection = layout.previousSelection as SelectionRange?
                if (selection == null) {
                    selection = SelectionAdjustments.adjustToBoundaries(layout, BoundaryFunctions.word)
                } else {
                    val info = layout.currentInfo as SelectableInfo
                    val isStartHandle = layout.isStartHandle
                    // previousAnchor starts as the old end and is reset to the old start when the
                    // start handle drags, so in both branches it holds the old position of the
                    // dragged anchor.
                    var previousAnchor: SelectionAnchor = selection.end
                    val start: SelectionAnchor = selection.start
                    val movedAnchor: SelectionAnchor
                    val newStart: SelectionAnchor
                    val newEnd: SelectionAnchor

                    if (isStartHandle) {
                        movedAnchor = SelectionAdjustments.updateAnchor(layout, info, start)
                        newStart = movedAnchor
                        newEnd = previousAnchor
                        previousAnchor = start
                    } else {
                        movedAnchor = SelectionAdjustments.updateAnchor(layout, info, previousAnchor)
                        newStart = start
                        newEnd = movedAnchor
                    }
                    // If the dragged anchor lands where it was, the previous selection is returned
                    // unchanged.
                    if (movedAnchor != previousAnchor) {
                        // && binds tighter than ||, so status 1 always counts as crossed, while
                        // status 3 counts only when the new start offset exceeds the new end, e.g.
                        // start 8 and end 5.
                        val crossed = info.rawCrossStatus() == 1 ||
                                info.rawCrossStatus() == 3 && newStart.offset > newEnd.offset
                        selection = SelectionRange(newStart, newEnd, crossed)
                        val currentInfo = layout.currentInfo as SelectableInfo
                        val selectionStart: SelectionAnchor = selection.start
                        val selectionEnd: SelectionAnchor = selection.end

                        // In one selectable the range is collapsed when both offsets match; across
                        // selectables it is collapsed when one anchor is at 0 and the other equals
                        // the current text length, the end being at 0 when uncrossed and the start
                        // when crossed.
                        val collapsed = if (selectionStart.selectableId == selectionEnd.selectableId) {
                            selectionStart.offset == selectionEnd.offset
                        } else {
                            val handlesCrossed = selection.handlesCrossed
                            (if (handlesCrossed) selectionStart else selectionEnd).offset == 0 &&
                                    (currentInfo.textLayoutResult as PaintInfo).layoutInput.text.text.length ==
                                    (if (handlesCrossed) selectionEnd else selectionStart).offset
                        }
                        // A collapsed selection is widened to the nearest break so it keeps at least one character.
                        if (collapsed) {
                            val text = (currentInfo.textLayoutResult as PaintInfo).layoutInput.text.text
                            // Widening needs a previous selection and non-empty text; otherwise
                            // the collapsed range is returned as is.
                            val previous = layout.previousSelection as SelectionRange?
                            if (previous != null && text.length != 0) {
                                val length = text.length
                                val startHandle = layout.isStartHandle
                                val handleOffset = currentInfo.rawStartHandleOffset
                                // At offset 0 the anchor can only move forward to the next break;
                                // a moved start then lies past the end, so handlesCrossed becomes
                                // true, while a moved end keeps it false.
                                if (handleOffset == 0) {
                                    val following = DensityValue.nextBreak(0, text)
                                    selection = if (startHandle) selection.copy(
                                        start = SelectionAdjustments.moveAnchor(selection.start, currentInfo, following),
                                        handlesCrossed = true
                                    )
                                    else selection.copy(
                                        end = SelectionAdjustments.moveAnchor(selection.end, currentInfo, following),
                                        handlesCrossed = false
                                    )
                                } else if (handleOffset == length) {
                                    // At the text end the anchor moves back to the previous break,
                                    // and the crossed flags mirror the offset-0 case.
                                    val preceding = DensityValue.previousBreak(length, text)
                                    selection = if (startHandle) selection.copy(
                                        start = SelectionAdjustments.moveAnchor(selection.start, currentInfo, preceding),
                                        handlesCrossed = false
                                    )
                                    else selection.copy(
                                        end = SelectionAdjustments.moveAnchor(selection.end, currentInfo, preceding),
                                        handlesCrossed = true
                                    )
                                } else {
                                    val handlesCrossed = previous.handlesCrossed
                                    // Inside the text, a dragged start that was uncrossed (true
                                    // xor false) or a dragged end that was crossed goes to the
                                    // previous break, the other two go to the next break, and the
                                    // previous crossed flag is kept.
                                    val breakOffset = if (startHandle xor handlesCrossed) {
                                        DensityValue.previousBreak(handleOffset, text)
                                    } else {
                                        DensityValue.nextBreak(handleOffset, text)
                                    }
                                    selection = if (startHandle) selection.copy(
                                        start = SelectionAdjustments.moveAnchor(selection.start, currentInfo, breakOffset),
                                        handlesCrossed = handlesCrossed
                                    )
                                    else selection.copy(
                                        end = SelectionAdjustments.moveAnchor(selection.end, currentInfo, breakOffset),
                                        handlesCrossed = handlesCrossed
                                    )
                                }
                            }
                        }
                    }
                }
                selection
            }
        }
    }

    override fun accept(o: Any) {
        (o as RegistryEntry).handle.release()
    }

    /**
     * d 10 takes a ValuePair's first element, and every value other than 6, 7, 9 and 10 takes its
     * second, so the ValuePair cast applies there too.
     */
    override fun apply(o: Any): Any? {
        return when (d) {
            // Each registry entry is mapped by b_2(9), which takes its ContentPresenter content,
            // and the mapped list goes into ImmutableLists.copyOf.
            7 -> ImmutableLists.copyOf(ListTransforms.transform((o as Registry).state().entries, b_2(9)))
            6 -> (o as NodeWrapper).unwrap().javaClass.simpleName
            10 -> (o as ValuePair).first
            9 -> (o as ContentPresenter).content
            else -> (o as ValuePair).second
        }
    }
    /**
     * Returns a fixed log text for each d from 12 to 28; any other d, such as 0 or 29, gets the
     * final text.
     */
    override fun b(): String {
        return when (d) {
            12 -> "Beginning reliable write..."
            13 -> "gatt.beginReliableWrite()"
            14 -> "gatt.writeDescriptor(00002902-0000-1000-8000-00805f9b34fb, value=0x02-00)"
            15 -> "descriptor.setValue(0x02-00)"
            16 -> "gatt.writeDescriptor(00002902-0000-1000-8000-00805f9b34fb)"
            17 -> "Reading PHY..."
            18 -> "gatt.readPhy()"
            19 -> "Executing reliable write..."
            20 -> "gatt.executeReliableWrite()"
            21 -> "Refreshing device cache..."
            22 -> "gatt.refresh() (hidden)"
            23 -> "gatt.refresh() method not found"
            24 -> "Aborting reliable write..."
            25 -> "gatt.abortReliableWrite()"
            26 -> "gatt.writeDescriptor(00002902-0000-1000-8000-00805f9b34fb, value=0x01-00)"
            27 -> "descriptor.setValue(0x01-00)"
            28 -> "gatt.writeDescriptor(00002902-0000-1000-8000-00805f9b34fb, value=0x00-00)"
            else -> "descriptor.setValue(0x00-00)"
        }
    }

    /**
     * Failures are only printed to standard error; nothing is rethrown or retried.
     */
    override fun onFailure(e: Exception) {
        e.printStackTrace()
    }

    /**
     * The carrier is cast to a mutable string map before the write is handed to
     * ExtendedContextPropagators.a; a null carrier throws on this cast.
     */
    override fun set(carrier: Any?, key: String, value: String) {
        ExtendedContextPropagators.a(carrier as MutableMap<String, String>, key, value)
    }
}
