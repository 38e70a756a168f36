package app.flow13;

import C0.f_2;

public abstract class ComposableCacheC {

    public static final f_2 vehiclePreviewLambda;

    static {
        // The same VEHICLE_PREVIEW instance is reused for every use of this wrapper.
        PreviewContent previewContent = PreviewContent.VEHICLE_PREVIEW;
        vehiclePreviewLambda = new f_2(previewContent, false, -486731181);
    }
}
