/*
 * Holds one static ComposableLambda, created at class load, that wraps PreviewContent kind 2, the
 * garage settings card preview.
 */
package app.flow13;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableCacheC {

    public static final ComposableLambda vehiclePreviewLambda;

    static {
        PreviewContent previewContent = PreviewContent.VEHICLE_PREVIEW;
        vehiclePreviewLambda = ComposableLambdaKt.composableLambdaInstance(-486731181, false, previewContent);
    }
}
