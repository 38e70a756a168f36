/*
 * Calls one of thirty composable screens or previews, chosen by kind, with a Composer and the
 * stored changed flags with bit 0 forced on. The Integer second argument is unboxed but ignored,
 * and every branch returns Unit. The constructor takes the flags first and the kind second, the
 * reverse of the field order.
 */
package app.flow13;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.ui9.BatteryChargingScreenKt;
import app.ui9.BatteryLevelsUi;
import app.ui9.ContactScreens;
import app.ui9.DeliveryScreenContent;
import app.ui9.GarageSettingsComposables;
import app.ui9.GarageStatesKt;
import app.ui9.LicenseRouteScreens;
import app.ui9.ScreenComponents;
import app.ui9.ScreenComposables;
import app.ui9.SubscriptionComposables;
import app.ui9.SupportScreens;
import app.ui9.VehicleCertificateScreens;
import app.ui9.VehicleScreens;
import app.ui9.PrivorioLocationKt;
import app.map7.RouteDetailScreensKt;
import app.map7.RouteEditScreens;

public final class PreviewCaller implements Function2 {

    /**
     * Selects the target in invoke: 0 to 28 each have a case, and any other value, including
     * negatives, reaches renderLicensePlateScreen.
     */
    public final int kind;

    /**
     * Changed flags captured from the caller; invoke ORs in 1 before handing them on, so 4 becomes
     * 5 while 5 stays 5.
     */
    public final int changedFlags;

    public PreviewCaller(int i, int i2) {
        // Argument order is (flags, kind): new PreviewCaller(6, 3) stores kind 3 and flags 6,
        // giving GarageSettingsPreview with 6 | 1 = 7 sent through updateChangedFlags.
        this.kind = i2;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Every branch passes the same two arguments, the composer and
        // updateChangedFlags(changedFlags | 1), and returns Unit; only the called function
        // differs.
        switch (kind) {
            case 0:
                // OR-ing in 1 sets the lowest bit of the stored flags before updateChangedFlags processes
                // them.
                GarageStatesKt.showGarageScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Cases 0 to 2 cover the garage screen and its error and empty states, all in
            // GarageStatesKt.
            case 1:
                GarageStatesKt.showErrorState(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                GarageStatesKt.showEmptyState(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                GarageSettingsComposables.GarageSettingsPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Kinds 4 and 5 both render LocationRoute, so either value gives the same output.
            case 4:
                PrivorioLocationKt.LocationRoute(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                PrivorioLocationKt.LocationRoute(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Kinds 6 to 8 are the three delivery-options texts: subtitle, title and headline, in
            // that order.
            case 6:
                DeliveryScreenContent.DeliveryOptionsSubtitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                DeliveryScreenContent.DeliveryOptionsTitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                DeliveryScreenContent.DeliveryOptionsHeadline(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 9:
                ContactScreens.ContactRoute(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Kinds 10 to 19 map to the ScreenComponents DispatchIntent functions out of letter
            // order: 10 is A, 11 G, 12 D, 13 I, 14 J, 15 C, 16 F, 17 H, 18 E and 19 B.
            case 10:
                ScreenComponents.DispatchIntentA(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 11:
                ScreenComponents.DispatchIntentG(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 12:
                ScreenComponents.DispatchIntentD(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 13:
                ScreenComponents.DispatchIntentI(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 14:
                ScreenComponents.DispatchIntentJ(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 15:
                ScreenComponents.DispatchIntentC(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 16:
                ScreenComponents.DispatchIntentF(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 17:
                ScreenComponents.DispatchIntentH(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 18:
                ScreenComponents.DispatchIntentE(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 19:
                ScreenComponents.DispatchIntentB(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Kinds 20 to 28 each reach a different screen, from ZensaniaScreen through
            // ReportRoute, with no repeats.
            case 20:
                SupportScreens.ZensaniaScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 21:
                BatteryLevelsUi.RouteBatteryLevelsScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Kinds 22 and 23 call into the app.map7 route detail and route edit screens; every
            // other target lives in app.ui9.
            case 22:
                RouteDetailScreensKt.RouteDetailScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 23:
                RouteEditScreens.routeEditScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 24:
                LicenseRouteScreens.RouteTypeScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 25:
                SubscriptionComposables.RouteMapPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 26:
                BatteryChargingScreenKt.ErrorPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 27:
                VehicleCertificateScreens.DeliveredVehicleDetailsScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 28:
                ScreenComposables.ReportRoute(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Default catches kind 29 and every value outside 0 to 28, rendering the license plate
            // screen rather than failing.
            default:
                VehicleScreens.renderLicensePlateScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
