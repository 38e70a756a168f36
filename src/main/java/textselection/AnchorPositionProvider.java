/*
 * Gives one selection handle's position by asking its SelectionController for the start or end
 * offset, as fixed at construction; each call asks afresh.
 */
package textselection;

public final class AnchorPositionProvider implements PositionSource {
    public final SelectionController owner;
    public final boolean isStart;

    public AnchorPositionProvider(SelectionController selectionController, boolean z) {
        this.owner = selectionController;
        this.isStart = z;
    }

    @Override
    public final long offset() {
        return this.owner.computeOffset(this.isStart);
    }
}
