package app.widget;

import app.ui9.VehicleFeedbackContent;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the stack trace text of the captured error for every kind.
 */
public final class WidgetLabelSupplier implements Function0 {
    public final int kind;
    public final W8.j source;

    public WidgetLabelSupplier(W8.e_2 errorResult, int kind) {
        this.kind = kind;
        this.source = errorResult;
    }

    public final Object invoke() {
        // All three branches return the same thing; kind only keeps the instances apart.
        switch (this.kind) {
            case 0:
                // The cast requires the source to be a W8.e_2; the constructor only accepts that
                // type.
                return VehicleFeedbackContent.stackTraceToString(((W8.e_2) this.source).c);
            case 1:
                return VehicleFeedbackContent.stackTraceToString(((W8.e_2) this.source).c);
            default:
                return VehicleFeedbackContent.stackTraceToString(((W8.e_2) this.source).c);
        }
    }
}
