package app.compose5;

import app.feature.report.VehicleEditState;

import app.ui9.VehicleScreens;

import mu.l_2;
import mu.p_2;

import u0.e_2;
import u0.o_2;

import Xt.D_2;

/**
 * Restart lambda for renderLicensePlateContent; both variants make the same call with the captured
 * arguments.
 */
public final class ButtonCallWrapper implements p_2 {
    public final int variant;
    public final VehicleEditState stateHolder;
    public final mu.a_2 content;
    public final mu.a_2 header;
    public final l_2 onClick;
    public final mu.a_2 footer;
    public final int changedFlags;

    public ButtonCallWrapper(VehicleEditState stateHolder, mu.a_2 content,
                             mu.a_2 header, l_2 onClick, mu.a_2 footer,
                             int changedFlags, int variant) {
        this.variant = variant;
        this.stateHolder = stateHolder;
        this.content = content;
        this.header = header;
        this.onClick = onClick;
        this.footer = footer;
        this.changedFlags = changedFlags;
    }


    @Override
    public final Object invoke(Object selfRef, Object snapshot) {
        switch (this.variant) {
            case 0:
                o_2 composer = (o_2) selfRef;
                Integer integer = (Integer) snapshot;
                // Bit 1 forces the re-run; the Integer passed in is read only for the cast.
                VehicleScreens.renderLicensePlateContent(stateHolder, content,
                        header, onClick, footer, composer, e_2.e0(changedFlags | 1));
                return D_2.a;
            default:
                o_2 composer2 = (o_2) selfRef;
                Integer integer2 = (Integer) snapshot;
                VehicleScreens.renderLicensePlateContent(stateHolder, content,
                        header, onClick, footer, composer2, e_2.e0(changedFlags | 1));
                return D_2.a;
        }
    }
}
