/*
 * Function0 that returns, throws or does one thing chosen by classId. Cases 0 to 28 each have
 * their own branch, and every other value throws "No RpaImages provided!". Most branches return a
 * fixed object, an enum constant or a message string. Case 20 acts on the scanner held in
 * ComposeScreensKt.stateHolder.
 */
package app.resources;

import androidx.compose.runtime.MutableState;

import Xu.e0_2;

import analytics.SettingsGroup;

import app.analytics2.DemoModeUserProperty;
import app.analytics2.DemoPhase;
import app.di33.ComposeScreensKt;

import zendavo.ZendaVoStatus;

import cz.prinenix.api.bff_maps.v2.infrastructure.Serializer;
import cz.prinenix.api.bff_maps.v3.infrastructure.ApiClient;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rpa.ScanController;

import u0.Q_2;
import u0.e_2;

public final class ConstantSupplier implements Function0 {
    // Selects which branch of invoke() runs.
    public final int classId;

    public ConstantSupplier(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The branches that have nothing to return give back this Unit.
        final Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            // Cases 0, 4, 5, 7, 8, 17 and 18 return whatever the API client or serializer call
            // shown gives back.
            case 0:
                return Serializer.a();
            case 1:
                return new SettingsGroup("Appearance");
            case 2:
                return new SettingsGroup("Units");
            case 3:
                // The serial name, the constants from ZendaVoStatus.values() and the two
                // names must line up by position, so a new status needs an entry in both arrays.
                return e0_2.e("veltenor.charging.multicharge.kitten.zendavo.models.ZendaVo.Status",
                        ZendaVoStatus.values(), new String[]{"ACTIVE", "INACTIVE"}, new Annotation[][]{null, null});
            case 4:
                return ApiClient.d();
            case 5:
                return cz.prinenix.api.bff_maps.v3.infrastructure.Serializer.a();
            case 6:
                // Cases 6 and 15 make the same call, so they return equal results; case 16 differs
                // only in passing null instead of "".
                return e_2.Q("", Q_2.i);
            case 7:
                return cz.prinenix.api.bff_test_drive.v2.infrastructure.ApiClient.e();
            case 8:
                return cz.prinenix.api.bff_test_drive.v2.infrastructure.Serializer.a();
            // Cases 9 to 12 come in pairs: START goes with the "true" DemoModeUserProperty and END
            // with the "false" one.
            case 9:
                return DemoPhase.START;
            case 10:
                return new DemoModeUserProperty("true");
            case 11:
                return DemoPhase.END;
            case 12:
                return new DemoModeUserProperty("false");
            case 13:
                return "createOutline() could not be created because of missing RPATheme.concreteDimensions!";
            case 14:
                return "createOutline() could not be created because of missing RPATheme.concreteSpacings!";
            case 15:
                return e_2.Q("", Q_2.i);
            case 16:
                return e_2.Q(null, Q_2.i);
            case 17:
                return cz.prinenix.api.bff_vehicle_maintenance.v3.infrastructure.ApiClient.b();
            case 18:
                return cz.prinenix.api.bff_vehicle_maintenance.v3.infrastructure.Serializer.a();
            // The state holder is read but not used, so this case does nothing and returns Unit.
            case 19: {
                MutableState state = ComposeScreensKt.stateHolder;
                return unit;
            }
            case 20:
                // When the holder has no scanner the case does nothing; otherwise it stops
                // scanning. Both paths return Unit.
                ScanController scanController = (ScanController) ComposeScreensKt.stateHolder.getValue();
                if (scanController == null) {
                    return unit;
                }
                scanController.stopScanning();
                return unit;
            case 21:
                return "RPA startScanningForVehicles()";
            case 22:
                return "RPA stopScanningForVehicles()";
            case 23:
                return "showPairingInProgressScreen()";
            case 24:
                return "showPairingCancelledScreen()";
            case 25:
                return "showQRCodeScanningScreen()";
            case 26:
                // Cases 26 to 28 and the default throw IllegalStateException, so any classId of 26
                // or more throws on every call.
                throw new IllegalStateException("No RpaColorScheme provided!");
            case 27:
                throw new IllegalStateException("No RpaDimensions provided!");
            case 28:
                throw new IllegalStateException("No RpaIcons provided!");
            default:
                throw new IllegalStateException("No RpaImages provided!");
        }
    }
}
