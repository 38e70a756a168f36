/*
 * Places a selection-handle popup. The anchor point comes from a PositionSource and is shifted
 * left by none, all or half of the popup width, depending on the handle anchor. The result is then
 * added to measureFlag's x and y. The last point used is kept, so a source that briefly reports no
 * position does not move the popup.
 */
package textselection;

import app.coroutine5.IllegalStateError;
import app.screens2.TravelDataMapper;
import app.ui9.IntOffsets;
import geometry.Offset;
import popup.PositionProvider;
import text.richtext.RichTextConverter;
import ui.unit.LayoutConstants;
import ui.unit.LayoutDirectionHolder;
import ui.unit.MeasureFlag;

public final class HandleOffsetPlacer implements PositionProvider {
    public final Commission handleAnchor;
    public final PositionSource anchorSource;
    /**
     * Starts as Offset.Unspecified, so until the source first reports a specified point, that
     * unspecified value is what gets placed.
     */
    public long lastKnownPosition = Offset.Unspecified;

    public HandleOffsetPlacer(Commission handleAnchor, PositionSource anchorSource) {
        this.handleAnchor = handleAnchor;
        this.anchorSource = anchorSource;
    }

    @Override
    public final long calculatePosition(MeasureFlag measureFlag, long j, LayoutDirectionHolder layoutDirectionHolder, long j2) {
        long offset = this.anchorSource.offset();
        if (!TravelDataMapper.isSpecified(offset)) {
            offset = this.lastKnownPosition;
        }
        this.lastKnownPosition = offset;
        // Ordinal 0 keeps the shift at 0, ordinal 1 shifts by the width held in the high 32 bits
        // of j2, ordinal 2 by half of it with integer division, and any other ordinal throws.
        int ordinal = this.handleAnchor.ordinal();
        int i = 0;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new IllegalStateError();
                }
                i = ((int) (j2 >> 32)) / 2;
            } else {
                i = (int) (j2 >> 32);
            }
        }
        long IntOffset = IntOffsets.IntOffset(RichTextConverter.roundFloatToInt(Offset.xOf(offset)), RichTextConverter.roundFloatToInt(Offset.yOf(offset)));
        // Example: ordinal 2 with width 41 gives a shift of 20, and with measureFlag.x at 100 and
        // a rounded offset x of 10 the result x is 100 + 10 - 20 = 90. The y side gets no shift.
        int i2 = measureFlag.x + ((int) (IntOffset >> 32)) + (-i);
        int i3 = measureFlag.y + ((int) (IntOffset & 4294967295L));
        int i4 = LayoutConstants.MARGIN;
        return IntOffsets.IntOffset(i2, i3);
    }
}
