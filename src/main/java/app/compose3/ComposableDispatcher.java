package app.compose3;

import androidx.compose.runtime.internal.ComposableLambda;
import app.ui9.ScreenLayouts;
import app.ui9.SampleScreens;
import app.battery.ThumbnailViews;
import layout.ContentContainer;
import wrapper.ContentWrapper;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * Restart lambda for six content containers chosen by id; any id above 4 goes to ThumbnailViews.
 */
public final class ComposableDispatcher implements Function2 {
    public final int id;
    public final Function2 content;
    public final int changed;

    /**
     * Constructor order is changed then id, the reverse of field order.
     */
    public ComposableDispatcher(f_2 composable, int i, int i2) {
        this.id = i2;
        this.content = composable;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // Every branch sets bit 1 of the captured flags to force recomposition on restart.
                int intValue = u0.e_2.e0(this.changed | 1);
                // The content must be an f_2 or the cast fails.
                DrivingDirection.Content((f_2) this.content, composer, intValue);
                return Unit.INSTANCE;
            case 1:
                int intValue2 = u0.e_2.e0(this.changed | 1);
                ScreenLayouts.Content((f_2) this.content, composer, intValue2);
                return Unit.INSTANCE;
            case 2:
                int intValue3 = u0.e_2.e0(this.changed | 1);
                ContentContainer.Content((f_2) this.content, composer, intValue3);
                return Unit.INSTANCE;
            case 3:
                int intValue4 = u0.e_2.e0(this.changed | 1);
                ContentWrapper.Content((f_2) this.content, composer, intValue4);
                return Unit.INSTANCE;
            case 4:
                int intValue5 = u0.e_2.e0(this.changed | 1);
                SampleScreens.Content((f_2) this.content, composer, intValue5);
                return Unit.INSTANCE;
            default:
                int intValue6 = u0.e_2.e0(this.changed | 1);
                ThumbnailViews.Content((f_2) this.content, composer, intValue6);
                return Unit.INSTANCE;
        }
    }
}
