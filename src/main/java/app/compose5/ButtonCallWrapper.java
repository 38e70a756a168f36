/*
 * Restarts the license plate content composable. When Compose invokes it with a Composer and an
 * Integer, it calls VehicleScreens.renderLicensePlateContent again with the state holder and the
 * four lambdas captured at construction. The stored changedFlags are passed back with their lowest
 * bit set and run through updateChangedFlags. Both branches of the switch make the same call, so
 * the variant number does not change what is rendered.
 */
package app.compose5;

import kotlin.jvm.functions.Function0;

import app.feature.report.VehicleEditState;

import app.ui9.VehicleScreens;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ButtonCallWrapper implements Function2 {
    public final int variant;
    public final VehicleEditState stateHolder;
    public final Function0 content;
    public final Function0 header;
    public final Function1 onClick;
    public final Function0 footer;
    /**
     * Change mask from the first composition, replayed on every restart.
     */
    public final int changedFlags;

    public ButtonCallWrapper(VehicleEditState stateHolder, Function0 content,
                             Function0 header, Function1 onClick, Function0 footer,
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
                Composer composer = (Composer) selfRef;
                // The Integer is only cast and never read, so a non-Integer argument ends in
                // ClassCastException before anything renders.
                Integer integer = (Integer) snapshot;
                VehicleScreens.renderLicensePlateContent(stateHolder, content,
                        header, onClick, footer, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) selfRef;
                Integer integer2 = (Integer) snapshot;
                VehicleScreens.renderLicensePlateContent(stateHolder, content,
                        header, onClick, footer, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
