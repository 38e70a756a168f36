/*
 * Base for nodes that need their current layout position. onCoordinatesChanged keeps the latest
 * LayoutCoordinates, and getAttachedCoordinates returns them only while they are attached, giving
 * null before the first callback or after detachment. Each instance also owns a ViewBringIntoView
 * bound to itself.
 */
package app.viewport;

import app.ui.action.ActionReceiver;
import androidx.compose.ui.layout.LayoutCoordinates;
import app.ui.node.CoordinatesAware;
import app.ui.node.ModifierNode;

import filters.NodeHolder;

public abstract class ComposeViewBase extends NodeHolder implements ActionReceiver, CoordinatesAware, ModifierNode {
    public LayoutCoordinates coordinates;
    public final ViewBringIntoView requester = new ViewBringIntoView(this);

    public final LayoutCoordinates getAttachedCoordinates() {
        LayoutCoordinates coordinates = this.coordinates;
        return (coordinates == null || !coordinates.isAttached()) ? null : coordinates;
    }

    @Override // app.ui.node.CoordinatesAware
    public final void onCoordinatesChanged(LayoutCoordinates coordinates) {
        this.coordinates = coordinates;
    }
}
