/*
 * Lazily turns an image load failure into text: invoke returns the stack trace string of the
 * ErrorResult's throwable.
 */
package app.widget;

import app.ui9.VehicleFeedbackContent;
import coil.request.ErrorResult;
import coil.request.ImageResult;
import kotlin.jvm.functions.Function0;

public final class WidgetLabelSupplier implements Function0 {
    public final int kind;
    /**
     * Typed as ImageResult, but only an ErrorResult is ever stored here.
     */
    public final ImageResult source;

    /**
     * kind is stored, but every branch of invoke returns the same string, so its value doesn't
     * change the result.
     */
    public WidgetLabelSupplier(ErrorResult errorResult, int kind) {
        this.kind = kind;
        this.source = errorResult;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The cast requires the source to be an ErrorResult; the constructor only accepts that
                // type.
                return VehicleFeedbackContent.stackTraceToString(((ErrorResult) this.source).getThrowable());
            case 1:
                return VehicleFeedbackContent.stackTraceToString(((ErrorResult) this.source).getThrowable());
            default:
                return VehicleFeedbackContent.stackTraceToString(((ErrorResult) this.source).getThrowable());
        }
    }
}
