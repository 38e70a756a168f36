package app.flow13;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import u0.e_2;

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

    public final int kind;

    public final int changedFlags;

    public PreviewCaller(int i, int i2) {
        this.kind = i2;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only unboxed and then ignored; only the stored flags are passed
        // on.
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Each kind from 0 to 28 calls one screen, and every other value draws the license plate
        // screen. Kinds 4 and 5 both call LocationRoute.
        switch (kind) {
            case 0:
                // OR-ing in 1 sets the lowest bit of the stored flags before e_2.e0 processes
                // them.
                GarageStatesKt.showGarageScreen(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                GarageStatesKt.showErrorState(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                GarageStatesKt.showEmptyState(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                GarageSettingsComposables.GarageSettingsPreview(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                PrivorioLocationKt.LocationRoute(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                PrivorioLocationKt.LocationRoute(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                DeliveryScreenContent.DeliveryOptionsSubtitle(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                DeliveryScreenContent.DeliveryOptionsTitle(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                DeliveryScreenContent.DeliveryOptionsHeadline(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 9:
                ContactScreens.ContactRoute(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 10:
                ScreenComponents.DispatchIntentA(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 11:
                ScreenComponents.DispatchIntentG(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 12:
                ScreenComponents.DispatchIntentD(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 13:
                ScreenComponents.DispatchIntentI(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 14:
                ScreenComponents.DispatchIntentJ(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 15:
                ScreenComponents.DispatchIntentC(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 16:
                ScreenComponents.DispatchIntentF(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 17:
                ScreenComponents.DispatchIntentH(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 18:
                ScreenComponents.DispatchIntentE(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 19:
                ScreenComponents.DispatchIntentB(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 20:
                SupportScreens.ZensaniaScreen(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 21:
                BatteryLevelsUi.RouteBatteryLevelsScreen(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 22:
                RouteDetailScreensKt.RouteDetailScreen(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 23:
                RouteEditScreens.routeEditScreen(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 24:
                LicenseRouteScreens.RouteTypeScreen(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 25:
                SubscriptionComposables.RouteMapPreview(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 26:
                BatteryChargingScreenKt.ErrorPreview(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 27:
                VehicleCertificateScreens.DeliveredVehicleDetailsScreen(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 28:
                ScreenComposables.ReportRoute(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                VehicleScreens.renderLicensePlateScreen(composer, e_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
