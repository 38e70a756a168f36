/*
 * Preview composable lambda that draws ZendaVoKt.CardPreview, shared through two cached instances
 * with classId 0 and 1; both ids run the same steps.
 */
package app.ui.components2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class PreviewContent implements Function2 {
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
                Composer p02 = (Composer) p0;
                int intValue = ((Number) p1).intValue();
                // Skips only when the low two bits of the changed argument equal 2 and the
                // Composer reports skipping. For example, 2 with skipping on jumps to the group
                // end, while 0, 1 or 3, or skipping off, draws the preview.
                if ((intValue & 3) != 2 || !p02.getSkipping()) {
                    ZendaVoKt.CardPreview(p02, 0);
                } else {
                    p02.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer p03 = (Composer) p0;
                int intValue2 = ((Number) p1).intValue();
                if ((intValue2 & 3) != 2 || !p03.getSkipping()) {
                    ZendaVoKt.CardPreview(p03, 0);
                } else {
                    p03.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
