package app.ui.components2;

import Xt.D_2;
import mu.p_2;
import u0.o_2;
import u0.r_2;

/**
 * Preview lambda; both classIds render the same card preview.
 */
public final class PreviewContent implements p_2 {
    /**
     * Shared instances so the singleton holder below reuses one lambda each.
     */
    public static final PreviewContent cachedLambda = new PreviewContent(0);
    public static final PreviewContent cachedLambdaAlt = new PreviewContent(1);
    public final int classId;

    public PreviewContent(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.classId) {
            case 0:
                o_2 p02 = (o_2) p0;
                int intValue = ((Number) p1).intValue();
                // Low two bits equal to 2 mean no inputs changed; if the composer also allows
                // skipping, it skips instead of redrawing.
                if ((intValue & 3) != 2 || !((r_2) p02).A()) {
                    ZendaVoKt.CardPreview(p02, 0);
                } else {
                    ((r_2) p02).P();
                }
                return D_2.a;
            default:
                o_2 p03 = (o_2) p0;
                int intValue2 = ((Number) p1).intValue();
                if ((intValue2 & 3) != 2 || !((r_2) p03).A()) {
                    ZendaVoKt.CardPreview(p03, 0);
                } else {
                    ((r_2) p03).P();
                }
                return D_2.a;
        }
    }
}
