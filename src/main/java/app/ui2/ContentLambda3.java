/*
 * Holds two fixed composable bodies, picked by $r8$classId and exposed as the shared Default (0)
 * and Alternate (1) instances. Each body skips its whole group when the change flags show nothing
 * changed and the composer is skipping. Otherwise Default renders a settings item with
 * Modifier.Companion and no callback, and Alternate renders a service item built from a constant
 * ServiceDescriptionState.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import app.booking2.ServiceDescriptionState;
import app.ui9.PlugChargeScreens;
import app.ui9.SettingsItems;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda3 implements Function2 {
    public static final ContentLambda3 Default = new ContentLambda3(0);
    public static final ContentLambda3 Alternate = new ContentLambda3(1);
    public final int $r8$classId;

    public ContentLambda3(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits equal 2, the input is unchanged: flags of 2 or 6 give 2
                // and allow skipping, while 0, 1 or 3 force rendering. Skipping also needs
                // getSkipping() to return true.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                SettingsItems.mijnPortalSettingsItem(Modifier.Companion, null, composer, 6, 2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl2 = (ComposerImpl) composer2;
                    if (impl2.getSkipping()) {
                        impl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Always shows a fixed placeholder description (with a service partner) and no callbacks.
                PlugChargeScreens.serviceItem(new ServiceDescriptionState("Description", false), null, null, composer2, 0, 6);
                return Unit.INSTANCE;
        }
    }
}
