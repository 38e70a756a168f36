/*
 * Composable bodies for three previews, selected by kind and shared as the constants
 * TITLE_PREVIEW, ICON_PREVIEW and VEHICLE_PREVIEW that the ComposableCache classes wrap. invoke
 * receives a Composer and a Number of changed flags, and in every branch it either draws its
 * content or skips the whole group. Kind 0 draws the title text, kind 1 a tinted icon, and any
 * other kind a garage settings card for a sample vehicle.
 */
package app.flow13;

import kotlin.Unit;

import P0.Painter;

import app.garage.VehicleState;
import app.charging2.LazyProvider;
import app.theme2.SemanticColorDefaults;
import app.theme2.SemanticColors;
import app.ui9.DemoRouteKt;
import app.ui9.GarageSettingsComposables;
import app.screens2.AuthScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import s0.a1_2;

import androidx.compose.runtime.Composer;
import u0.P0_2;
import u0.n_2;

public final class PreviewContent implements Function2 {

    public static final PreviewContent TITLE_PREVIEW = new PreviewContent(0);
    public static final PreviewContent ICON_PREVIEW = new PreviewContent(1);
    public static final PreviewContent VEHICLE_PREVIEW = new PreviewContent(2);

    public final int kind;

    public PreviewContent(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The body is skipped only when the low two bits of the flags equal 2 and the
                // composer reports skipping; flags 6 (6 & 3 = 2) may skip, while flags 0 or 1
                // always draw.
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) obj).getSkipping()) {
                    DemoRouteKt.TitleText((Composer) obj, 0);
                } else {
                    ((Composer) obj).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) obj).getSkipping()) {
                    Painter painter = AuthScreenKt.loadPainter((Composer) obj, 2131231698);
                    P0_2 colorsKey = SemanticColorDefaults.style;
                    // The tint is the tertiary color of the SemanticColors read from the composer
                    // under the SemanticColorDefaults.style key.
                    a1_2.a(painter, null, null, ((SemanticColors) ((Composer) obj).consume(colorsKey)).getTertiary(), (Composer) obj, 48, 4);
                } else {
                    ((Composer) obj).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) obj).getSkipping()) {
                    VehicleState vehicleState = new VehicleState("Enyaq 50 iV", null);
                    ((Composer) obj).startReplaceGroup(-1772428409);
                    Object remembered = ((Composer) obj).rememberedValue();
                    // A LazyProvider(25) is built and stored only when rememberedValue() returns
                    // n_2.a; on later passes the stored object comes back and is reused as the
                    // card's callback.
                    if (remembered == n_2.a) {
                        remembered = new LazyProvider(25);
                        ((Composer) obj).updateRememberedValue(remembered);
                    }
                    Function0 callback = (Function0) remembered;
                    ((Composer) obj).endReplaceGroup();
                    GarageSettingsComposables.GarageSettingsCard(vehicleState, callback, null, (Composer) obj, 56, 4);
                } else {
                    ((Composer) obj).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
