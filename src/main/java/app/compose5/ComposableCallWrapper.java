/*
 * Holds every argument of the delivered vehicle details composable and replays the call when
 * Compose invokes it with a Composer and an Integer. The edit state, nine Function0 lambdas and
 * two Function1 callbacks are passed on in a fixed order. Of the three masks, only $$changed gets
 * its lowest bit set. $$default goes through updateChangedFlags as it is, and $$changedSecondary
 * is passed exactly as stored.
 */
package app.compose5;

import kotlin.jvm.functions.Function0;

import app.feature.report.VehicleEditUiState;

import app.ui9.VehicleCertificateScreens;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ComposableCallWrapper implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final int $$changedSecondary;
    public final Function0 $content;
    public final VehicleEditUiState $disambiguationEditState;
    public final Function0 $header;
    public final Function1 $onLicensePlateChanged;
    public final Function1 $onVehicleEditAction;
    public final Function0 $overlay;
    public final Function0 $postContent;
    public final Function0 $preContent;
    public final Function0 $scrim;
    public final Function0 $toolbar;
    public final Function0 $vehicleType;

    /**
     * Parameter order is not field order: for example function04 lands in $content and function06
     * in $header, so callers must pass the lambdas in exactly this sequence.
     */
    public ComposableCallWrapper(VehicleEditUiState vehicleEditUiState, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function1 function1, Function1 function12, int i, int i2, int i3) {
        this.$disambiguationEditState = vehicleEditUiState;
        this.$vehicleType = function0;
        this.$preContent = function02;
        this.$postContent = function03;
        this.$content = function04;
        this.$toolbar = function05;
        this.$header = function06;
        this.$overlay = function07;
        this.$scrim = function08;
        this.$onLicensePlateChanged = function1;
        this.$onVehicleEditAction = function12;
        this.$$changed = i;
        this.$$default = i2;
        this.$$changedSecondary = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is unboxed and discarded, which only checks its type.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        VehicleCertificateScreens.DeliveredVehicleDetailsContent(this.$disambiguationEditState, this.$vehicleType, this.$preContent, this.$postContent, this.$content, this.$toolbar, this.$header, this.$overlay, this.$scrim, this.$onLicensePlateChanged, this.$onVehicleEditAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$default), this.$$changedSecondary);
        return Unit.INSTANCE;
    }
}
