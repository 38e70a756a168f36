/*
 * Packs many small no-argument actions into one Function0: the caller picks the action with
 * caseIndex and hands over the object it works on as target, and invoke casts target to the type
 * that case expects and runs it. Several cases change node state, such as invalidation, placement
 * order and layout-pending flags, and return Unit or true. Most of the others build or read a
 * value from target and return it. Any caseIndex outside 0 to 28, negative values included, falls
 * through to the last branch.
 */
package app.ui.action

import android.content.Context
import android.text.Layout
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.node.LayoutNode
import androidx.lifecycle.d0_2
import androidx.lifecycle.q0_2
import androidx.work.WorkerParameters
import callbacks.ResultHandler
import collection.NodeVector
import collector.ScopedCollector
import config.TransformMenuRef
import connection.Connection
import app.ui9.createImageLoader
import geometry.EndPoint
import geometry.StartPoint
import handles.HandleState
import holders.Holder
import ime.ViewRef
import input.InputHolder
import java.io.IOException
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import kotlin.jvm.internal.Lambda
import layout.AlignmentKeys
import app.privorio.detail.Layer
import app.privorio.detail.LayoutContext
import layout.LayoutKeys
import layout.MeasureChain
import app.privorio.detail.ModifierChain
import app.privorio.detail.Placement
import app.screens2.TravelDataMapper
import modifier.AttachableNode
import motion.MotionSpec
import nodes.CompatNode
import nodes.NodeLayoutState
import nodes.NodeLookaheadState
import nodes.NodeMeasureState
import nodes.NodeOwnerHolder
import nodes.NodePlacementState
import nodes.NodeUtils
import paragraph.ParagraphLayout
import platform.TextIntrinsics
import providers.SourceProvider
import scope.ScopeOwner
import selection.HandleNode
import selection.SelectionNode
import source.DataSource
import state.OffsetState
import state.StateHolder
import text.TextLayoutHolder
import text.TextLayoutInfo
import tls.HandshakeCertificates
import values.StoredValue
import views.ViewHolder
import words.WordSegmenter
import work.ParameterList

/**
 * caseIndex and target are fixed at construction and must match, because each case casts target
 * with as; a mismatched pair throws ClassCastException only when invoke runs.
 */
class DispatchingFunction(
    @JvmField val target: Any?,
    @JvmField val caseIndex: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // Clears the invalidated flag, then walks the removed and inserted node and key
                // pairs gathered since the last run. Affected consumers are collected into a set,
                // so each one is updated once even if several keys reach it.
                val manager: LocalInvalidationManager = target as LocalInvalidationManager
                manager.invalidated = false
                val consumers: HashSet<CompatNode> = HashSet()
                val removedNodes: NodeVector = manager.removedNodes
                val size: Int = removedNodes.size
                val removedKeys: NodeVector = manager.removedKeys
                // The loop reads content[0] before it checks the bound, so it needs this size
                // guard to handle an empty vector.
                if (size > 0) {
                    val content: Array<Any?> = removedNodes.content
                    var idx: Int = 0
                    while (true) {
                        val layoutNode: LayoutNode = content[idx] as LayoutNode
                        // removedKeys is indexed in step with removedNodes, so the two vectors
                        // must hold the same number of entries in matching order.
                        val key: LocalKey = removedKeys.content[idx] as LocalKey
                        val head: AttachableNode = layoutNode.z.head as AttachableNode
                        // Detached heads are skipped, and their consumers are not collected.
                        if (head.attached) {
                            LocalInvalidationManager.invalidateConsumers(head, key, consumers)
                        }
                        idx++
                        if (idx >= size) {
                            break
                        }
                    }
                }
                // Nodes and keys are cleared together, which keeps the next batch's indices
                // paired.
                removedNodes.clear()
                removedKeys.clear()
                val insertedNodes: NodeVector = manager.insertedNodes
                val size2: Int = insertedNodes.size
                val insertedKeys: NodeVector = manager.insertedKeys
                if (size2 > 0) {
                    val content2: Array<Any?> = insertedNodes.content
                    var idx2: Int = 0
                    while (true) {
                        // Inserted entries are CompatNode instances themselves, so the attached
                        // check runs on the entry directly rather than on a chain head.
                        val node: AttachableNode = content2[idx2] as CompatNode
                        val key: LocalKey = insertedKeys.content[idx2] as LocalKey
                        if (node.attached) {
                            LocalInvalidationManager.invalidateConsumers(node, key, consumers)
                        }
                        idx2++
                        if (idx2 >= size2) {
                            break
                        }
                    }
                }
                insertedNodes.clear()
                insertedKeys.clear()
                // Consumers are updated only after both lists are processed, so one touched by
                // both a removal and an insertion gets a single update.
                for (consumer: CompatNode in consumers) {
                    consumer.updateConsumer()
                }
                return Unit
            }

            1 -> {
                return d0_2.k(target as q0_2)
            }

            2 -> {
                val lookahead: NodeLookaheadState = (target as LayoutNode).A
                // Marks layout pending on the placement state. It also marks the layout state, but
                // only when that state exists; a null layoutState is left alone.
                lookahead.placementState.layoutPending = true
                val layoutState: NodeLayoutState? = lookahead.layoutState
                if (layoutState != null) {
                    layoutState.layoutPending = true
                }
                return Unit
            }

            3 -> {
                val placement: NodePlacementState = target as NodePlacementState
                val lookahead: NodeLookaheadState = placement.lookahead
                // Resets nextPlaceOrder to 0, then saves each child's current place order into
                // previousPlaceOrder before placement runs again, so the comparison loop below can
                // spot children whose order changed.
                lookahead.nextPlaceOrder = 0
                val children: NodeVector = lookahead.node.t()
                val size: Int = children.size
                if (size > 0) {
                    val content: Array<Any?> = children.content
                    var idx: Int = 0
                    do {
                        val child: NodePlacementState = (content[idx] as LayoutNode).A.placementState
                        child.previousPlaceOrder = child.placeOrder
                        // Int.MAX_VALUE is written as the starting order for this pass, and the
                        // third loop checks for it.
                        child.placeOrder = Int.MAX_VALUE
                        child.placed = false
                        if (child.usageState == 2) {
                            child.usageState = 3
                        }
                        idx++
                    } while (idx < size)
                }
                val lookahead2: NodeLookaheadState = placement.lookahead
                val children2: NodeVector = lookahead2.node.t()
                val size2: Int = children2.size
                // Clears each child's dirty flag before placement, so whatever is set during
                // placeChildren can be told apart; the last loop copies it into lastDirty.
                if (size2 > 0) {
                    val content2: Array<Any?> = children2.content
                    var idx2: Int = 0
                    do {
                        (content2[idx2] as LayoutNode).A.placementState.measureState.dirty = false
                        idx2++
                    } while (idx2 < size2)
                }
                // Must run after both reset loops and before the comparison and copy loops, whose
                // results depend on the state placement leaves behind.
                placement.coordinator().measureResult().placeChildren()
                val root: LayoutNode = lookahead2.node
                val children3: NodeVector = root.t()
                val size3: Int = children3.size
                if (size3 > 0) {
                    val content3: Array<Any?> = children3.content
                    var idx3: Int = 0
                    do {
                        val child: LayoutNode = content3[idx3] as LayoutNode
                        // Each child whose order differs from its saved one triggers root.I() and
                        // root.x(), so several changed children trigger them several times.
                        if (child.A.placementState.previousPlaceOrder != child.r()) {
                            root.I()
                            root.x()
                            // A child still reporting the Int.MAX_VALUE written in the first loop
                            // is marked not placed.
                            if (child.r() == Int.MAX_VALUE) {
                                child.A.placementState.markNotPlaced()
                            }
                        }
                        idx3++
                    } while (idx3 < size3)
                }
                val children4: NodeVector = root.t()
                val size4: Int = children4.size
                if (size4 > 0) {
                    val content4: Array<Any?> = children4.content
                    var idx4: Int = 0
                    do {
                        val measureState: NodeMeasureState =
                            (content4[idx4] as LayoutNode).A.placementState.measureState
                        // lastDirty ends up true only for children marked dirty during this
                        // placement pass, because dirty was cleared just before it.
                        measureState.lastDirty = measureState.dirty
                        idx4++
                    } while (idx4 < size4)
                }
                return Unit
            }

            4 -> {
                val lookahead: NodeLookaheadState = target as NodeLookaheadState
                // Requests a new measure with the constraints stored on the lookahead state.
                lookahead.owner().requestMeasure(lookahead.pendingConstraints)
                return Unit
            }

            // With no parent, nothing is invalidated.
            5 -> {
                (target as NodeOwnerHolder).parent?.invalidate()
                return Unit
            }

            6 -> {
                val owner: ScopeOwner = target as ScopeOwner
                return ScopedCollector(owner, emptyList())
            }

            // Drops the holder's reference to its item.
            7 -> {
                (target as ViewHolder).item = null
                return Unit
            }

            8 -> {
                return createImageLoader(target as Context)
            }

            9 -> {
                return target as ResultHandler
            }

            10 -> {
                // Wraps the single WorkerParameters in a one-element list.
                val args: ArrayList<WorkerParameters> = arrayListOf(target as WorkerParameters)
                return ParameterList(args, 2)
            }

            11 -> {
                // Both casts must hold, so source must be a SourceProvider.
                return ((target as Holder).source as SourceProvider).provide()
            }

            12 -> {
                // A null or non-list stored value throws, because the cast is to a non-null List.
                return (target as StoredValue).value as List<*>
            }

            13 -> {
                return (target as StateHolder).read()
            }

            14 -> {
                return OffsetState(target as MotionSpec, 0.0f)
            }

            15 -> {
                val selectionNode: SelectionNode = target as SelectionNode
                // Clears the node's state value, then invalidates semantics, draw and measure, so
                // all three are recomputed without the old value.
                selectionNode.state.value = null
                NodeUtils.invalidateSemantics(selectionNode)
                NodeUtils.invalidateDraw(selectionNode)
                NodeUtils.invalidateMeasure(selectionNode)
                return true
            }

            16 -> {
                // Same reset as case 15, applied to a HandleNode.
                val handleNode: HandleNode = target as HandleNode
                handleNode.state.value = null
                NodeUtils.invalidateSemantics(handleNode)
                NodeUtils.invalidateDraw(handleNode)
                NodeUtils.invalidateMeasure(handleNode)
                return true
            }

            17 -> {
                return TravelDataMapper.map((target as DataSource).read())
            }

            18 -> {
                val paragraph: ParagraphLayout = target as ParagraphLayout
                // Builds the segmenter from the text paint's locale and the text of the current
                // layout.
                val textLocale: Locale = (paragraph.intrinsics as TextIntrinsics).textPaint.textLocale
                val text: CharSequence = (paragraph.layoutHolder as TextLayoutHolder).layout.text
                return WordSegmenter(textLocale, text)
            }

            19 -> {
                return (target as LayoutContext).state.holder.current()
            }

            20 -> {
                // Cases 20 to 22 share a pattern: each takes the modifier from its own chain type
                // and appends that type's DEFAULT with then.
                return MeasureChain.modifierOf(target as MeasureChain).then(LayoutKeys.DEFAULT)
            }

            21 -> {
                return Layer.modifierOf(target as Layer).then(Placement.DEFAULT)
            }

            22 -> {
                return ModifierChain.modifierOf(target as ModifierChain).then(AlignmentKeys.DEFAULT)
            }

            23 -> {
                val layout: Layout = (target as TextLayoutHolder).layout
                return TextLayoutInfo(layout)
            }

            24 -> {
                return (target as TransformMenuRef).resolve()
            }

            25 -> {
                // Each element is cast to X509Certificate, so any other certificate type throws
                // ClassCastException.
                val certificates: Iterable<*> = (target as HandshakeCertificates).certificates() as Iterable<*>
                return certificates.map { it as X509Certificate }
            }

            26 -> {
                val connection: Connection = target as Connection
                // A write failure does not escape: the IOException goes to connection.fail, and
                // invoke still returns Unit.
                try {
                    connection.writer.ping(2, 0, false)
                } catch (e: IOException) {
                    connection.fail(e)
                }
                return Unit
            }

            27 -> {
                val handleState: HandleState = target as HandleState
                // True only when both the start and the end value are non-null.
                return (handleState.start.value as StartPoint?) != null && (handleState.end.value as EndPoint?) != null
            }

            28 -> {
                // Looks up the input method service through the view's context; the cast throws if
                // the service comes back null.
                val systemService: Any? = ((target as ViewRef).view as View).context.getSystemService("input_method")
                return systemService as InputMethodManager
            }

            else -> {
                // Every unmatched caseIndex ends here; the connection is created with fullEditor
                // set to false.
                val view: View = (target as InputHolder).view
                return BaseInputConnection(view, false)
            }
        }
    }
}
