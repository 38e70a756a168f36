/*
 * Re-runs FabMenu.drawMoreButton with the captured x, y, width, height and click callback when
 * invoked with a Composer and an int that is unboxed and ignored. id selects among three switch
 * branches, 0, 1 and everything else, that run the identical call, so the result does not depend
 * on id.
 */
package app.battery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SliderLambda implements Function2 {
    public final float x;
    public final float y;
    public final float width;
    public final float height;
    public final Function0 onClick;
    public final int flags;
    /**
     * Taken from the constructor's last parameter and read only by the switch.
     */
    public final int id;

    public SliderLambda(float x, float y, float width, float height, Function0 onClick, int flags, int i) {
        this.id = i;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Forcing bit 1 on means a stored flags of 0 goes out as updateChangedFlags(1),
                // while a stored 1 stays updateChangedFlags(1).
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                float height = this.height;
                Function0 onClick = this.onClick;
                FabMenu.drawMoreButton(this.x, this.y, this.width, height, onClick, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                float height2 = this.height;
                Function0 onClick2 = this.onClick;
                FabMenu.drawMoreButton(this.x, this.y, this.width, height2, onClick2, composer, flags2);
                return Unit.INSTANCE;
            }
            // Negative ids and ids of 2 or more land here and make the same call as ids 0 and 1.
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                float height3 = this.height;
                Function0 onClick3 = this.onClick;
                FabMenu.drawMoreButton(this.x, this.y, this.width, height3, onClick3, composer, flags3);
                return Unit.INSTANCE;
            }
        }
    }
}
