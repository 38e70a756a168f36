/*
 * Tracks whether the pointer hovers over this UI node and sets the pointer icon on the icon
 * service's view. Only Main-pass pointer events change state. On enter, the node is marked
 * hovering and resolves an icon if no descendant has already handled its own enter. On exit or
 * detach, it clears its flags and hands the icon to the first hovering ancestor, or to the default
 * icon. Other nodes read isHovering and isInitialized while traversing ancestors and descendants.
 */
package app.input

import app.node.NodeUtils
import app.node.Overhaul
import app.node.PointerInputCancelListener
import androidx.compose.ui.node.PointerInputModifierNode
import app.platform.KeyStatusHolder
import app.platform.LocalsKey
import app.platform.StateSink
import app.ui.UiNode

class PointerHoverIconNode : UiNode(), PointerInputModifierNode, PointerInputCancelListener, Overhaul {
    override fun onCancelPointerInput() {}

    /**
     * Clearing the hover state on detach lets updateHoverIcon hand the icon to a hovering ancestor
     * or the default, so a removed node does not leave its icon showing.
     */
    override fun onDetach() {
        if (isHovering) {
            isHovering = false
            updateHoverIcon()
        }
    }

    /**
     * This icon is used only when the first ancestor hover node visited has no owner of its own.
     * If both are null, PointerSupport.defaultIcon is shown.
     */
    var hoverIconOwner: ChargeStatements? = null

    var isHovering = false

    /**
     * Set once this node has handled an enter event; an uninitialized ancestor's
     * refreshPointerIcon checks it on descendants.
     */
    var isInitialized = false

    fun resolvePointerIcon() {
        // The icon of an ancestor hover node wins over this node's own icon.
        var ancestorPointerHoverIconNode: PointerHoverIconNode? = null
        // The lambda records the first ancestor it visits and returns false.
        NodeUtils.traverseAncestors(this) { node: PointerHoverIconNode ->
            ancestorPointerHoverIconNode = node
            false
        }
        val hoverIconOwner = ancestorPointerHoverIconNode?.hoverIconOwner ?: this.hoverIconOwner

        // The icon comes from the pointerIconService local and is applied to the view of that
        // service, cast as a StateSink; with no service, nothing is set.
        val value: IconService? = NodeUtils.currentValueOf(this, LocalsKey.pointerIconService)

        if (value != null) {
            val sink = value as StateSink
            KeyStatusHolder.instance.setIcon(sink.view, hoverIconOwner ?: PointerSupport.defaultIcon)
        }
    }

    fun updateHoverIcon() {
        var ancestorPointerHoverIconNode: PointerHoverIconNode? = null
        // Ancestors that are not hovering return true and are passed over; the first hovering one
        // is recorded and the lambda returns false.
        NodeUtils.traverseAncestors(this) { node: PointerHoverIconNode ->
            if (node.isHovering) {
                ancestorPointerHoverIconNode = node
                false
            } else {
                true
            }
        }
        val ancestor = ancestorPointerHoverIconNode
        if (ancestor != null) {
            ancestor.resolvePointerIcon()
        } else {
            /* If no ancestor is found, the default icon is shown. */
            val value: IconService? = NodeUtils.currentValueOf(this, LocalsKey.pointerIconService)
            if (value != null) {
                val sink = value as StateSink
                KeyStatusHolder.instance.setIcon(sink.view, PointerSupport.defaultIcon)
            }
        }
    }

    fun refreshPointerIcon() {
        // Example: if a descendant hover node has already handled its enter and set isInitialized,
        // this flag becomes false and this node leaves that descendant's icon in place.
        var topOfNewlyInitializedPointerHoverIconNodes = true

        /* Unless this node overrides its descendants, a descendant may keep the icon. */
        if (!isInitialized) {
            NodeUtils.traverseDescendants(this) { node: PointerHoverIconNode ->
                if (node.isInitialized) {
                    topOfNewlyInitializedPointerHoverIconNodes = false
                }
                true
            }
        }
        if (topOfNewlyInitializedPointerHoverIconNodes) {
            resolvePointerIcon()
        }
    }

    override fun onPointerEvent(
        pointerEvent: CommissionWithSpecs,
        pass: Commission,
        bounds: Long
    ) {
        // Other passes are ignored, so each enter or exit changes state at most once per event.
        if (pass == Commission.Main) {
            // 4: the pointer entered, 5: the pointer left
            if (PointerSupport.isType(pointerEvent.eventType, 4)) {
                isHovering = true
                refreshPointerIcon()
                // isInitialized is set only after refreshPointerIcon, because the refresh scans
                // descendants only while this node is still uninitialized.
                isInitialized = true
            } else if (PointerSupport.isType(pointerEvent.eventType, 5)) {
                isHovering = false
                isInitialized = false
                // The flags are cleared before updateHoverIcon, so later descendant scans no
                // longer count this node as initialized.
                updateHoverIcon()
            }
        }
    }

    override val traverseKey: Any
        get() = "androidx.compose.ui.input.pointer.PointerHoverIcon"
}
