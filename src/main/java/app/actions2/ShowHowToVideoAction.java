/*
 * A no-argument Kotlin function that sends its host to the VehicleHowToVideo destination through
 * Navigator.navigate and returns Unit.
 */
package app.actions2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.analytics3.ActionKind;

import app.flags3.Navigator;


public final class ShowHowToVideoAction implements Function0 {
    public final ActionHost host;

    /**
     * The host must also implement Navigator, or invoke fails with ClassCastException.
     */
    public ShowHowToVideoAction(ActionHost actionHost) {
        this.host = actionHost;
    }

    @Override
    public final Object invoke() {
        ActionHost actionHost = this.host;
        ((Navigator) actionHost).navigate(ActionKind.VehicleHowToVideo);
        return Unit.INSTANCE;
    }
}
