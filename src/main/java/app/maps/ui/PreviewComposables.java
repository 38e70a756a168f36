/*
 * Two fixed sample renderings chosen by mode: FIRST (mode 0) draws DetailScreens.Content for a
 * route detail built from literals, and SECOND (mode 1) draws MapStateContent for a sample place
 * list item in SwitchState.Default. Each branch draws or skips depending on the changed argument
 * and the composer.
 */
package app.maps.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.places2.PlaceInfo;

import app.places3.DetailState;
import app.places3.PlaceListItem;
import app.places3.RouteDetail;

import app.route2.ParkingScenario;
import app.route2.Waypoint;

import app.screens2.DetailScreens;

import app.textfield.SwitchState;

public final class PreviewComposables implements Function2 {

    public static final PreviewComposables FIRST;
    public static final PreviewComposables SECOND;
    /**
     * 0 picks the route-detail branch; any non-zero value picks the place-list branch.
     */
    public final int mode;

    static {
        PreviewComposables first = new PreviewComposables(0);
        FIRST = first;
        PreviewComposables second = new PreviewComposables(1);
        SECOND = second;
    }

    public PreviewComposables(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.mode;
        if(i != 0) {
            // The composer must be a ComposerImpl, since both getSkipping and skipToGroupEnd are
            // reached through that cast.
            Composer composer = (Composer)composerArg;
            // Draws unless the low two bits of the changed argument equal 2 and the composer
            // reports skipping; for example 6 & 3 = 2 with skipping true jumps to the group end,
            // while 3 always draws.
            if((((Number)changedArg).intValue() & 3) != 2 || !((ComposerImpl)composer).getSkipping()) {
                MapScreenKt.MapStateContent(SwitchState.Default, new PlaceListItem(false, false, "McDonald\'s", "Obchodna 6/323, Bratislava", "54 km", false, 0x60), composer, 6);
                return Unit.INSTANCE;
            }
            ((ComposerImpl)composer).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Composer composer = (Composer)composerArg;
        if((((Number)changedArg).intValue() & 3) != 2 || !((ComposerImpl)composer).getSkipping()) {
            RouteDetail routeDetail = new RouteDetail("54 min", true, true, new Waypoint(null, null, ParkingScenario.INSTANCE, "molestiae", null, null, null, null, null, null, null), new PlaceInfo("id", "name", null, "formattedAddress", null, null, null));
            DetailScreens.Content(new DetailState(routeDetail, 5), null, null, null, null, composer, 0, 30);
            return Unit.INSTANCE;
        }
        ((ComposerImpl)composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
