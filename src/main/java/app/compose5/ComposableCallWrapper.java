package app.compose5;

import app.feature.report.VehicleEditUiState;

import app.ui9.VehicleCertificateScreens;

import mu.l_2;
import mu.p_2;

import u0.e_2;
import u0.o_2;

import Xt.D_2;

/**
 * Restart lambda that re-runs DeliveredVehicleDetailsContent with the same arguments when its
 * scope is recomposed.
 */
public final class ComposableCallWrapper implements p_2 {
    public final int $$changed;
    public final int $$default;
    public final int $$changedSecondary;
    public final mu.a_2 $content;
    public final VehicleEditUiState $disambiguationEditState;
    public final mu.a_2 $header;
    public final l_2 $onLicensePlateChanged;
    public final l_2 $onVehicleEditAction;
    public final mu.a_2 $overlay;
    public final mu.a_2 $postContent;
    public final mu.a_2 $preContent;
    public final mu.a_2 $scrim;
    public final mu.a_2 $toolbar;
    public final mu.a_2 $vehicleType;

    public ComposableCallWrapper(VehicleEditUiState vehicleEditUiState, mu.a_2 function0, mu.a_2 function02, mu.a_2 function03, mu.a_2 function04, mu.a_2 function05, mu.a_2 function06, mu.a_2 function07, mu.a_2 function08, l_2 function1, l_2 function12, int i, int i2, int i3) {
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
        o_2 composer = (o_2) obj;
        ((Integer) obj2).intValue();
        // Setting bit 1 of the changed mask forces the call to recompose rather than skip; the
        // default mask and secondary mask are passed through.
        VehicleCertificateScreens.DeliveredVehicleDetailsContent(this.$disambiguationEditState, this.$vehicleType, this.$preContent, this.$postContent, this.$content, this.$toolbar, this.$header, this.$overlay, this.$scrim, this.$onLicensePlateChanged, this.$onVehicleEditAction, composer, e_2.e0(this.$$changed | 1), e_2.e0(this.$$default), this.$$changedSecondary);
        return D_2.a;
    }
}
