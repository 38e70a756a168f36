/*
 * Two strategies for SelectionOffsetProvider, chosen by kind. START, with kind 0, packs a start
 * and end range around a position in the layout's anchor text. END, like any other kind, returns
 * the text layout's own offset for that position.
 */
package textselection;

import app.screens2.RangeUtils;
import app.ui11.DensityValue;
import tasks.ErrorCallbackTask;
import textmeasure.PaintInfo;

public final class SelectionOffsetProviders implements SelectionOffsetProvider {
    public static final SelectionOffsetProviders START;
    public static final SelectionOffsetProviders END;
    public static final io.opentelemetry.api.incubator.propagation.b_2 KIND_1;
    public static final io.opentelemetry.api.incubator.propagation.b_2 KIND_2;
    public static final io.opentelemetry.api.incubator.propagation.b_2 KIND_3;
    public static final io.opentelemetry.api.incubator.propagation.b_2 KIND_4;
    /**
     * Only 0 is special-cased; every other value, including END's 1, takes the default branch.
     */
    public final int kind;

    static {
        START = new SelectionOffsetProviders(0);
        END = new SelectionOffsetProviders(1);
        KIND_1 = new io.opentelemetry.api.incubator.propagation.b_2(1);
        KIND_2 = new io.opentelemetry.api.incubator.propagation.b_2(2);
        KIND_3 = new io.opentelemetry.api.incubator.propagation.b_2(3);
        KIND_4 = new io.opentelemetry.api.incubator.propagation.b_2(4);
    }

    public SelectionOffsetProviders(int i) {
        this.kind = i;
    }

    @Override
    public long offsetOf(ErrorCallbackTask errorCallbackTask, int i) {
        switch (this.kind) {
            case 0:
                PaintInfo paintInfo = (PaintInfo) errorCallbackTask.paintInfo;
                String str = paintInfo.layout.anchor.text;
                // The bounds come from DensityValue.startOf and endOf applied to the anchor text,
                // and RangeUtils.packRange joins them into one long.
                return RangeUtils.packRange(DensityValue.startOf(i, str), DensityValue.endOf(i, str));
            default:
                return ((PaintInfo) errorCallbackTask.paintInfo).offsetAt(i);
        }
    }
}
