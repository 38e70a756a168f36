package app.actions2;

import kotlin.Unit;
import Pr.d_2;

import app.analytics3.ActionKind;

import app.flags3.Navigator;


/**
 * Opens a single vehicle how-to video.
 */
public final class ShowHowToVideoAction implements d_2 {
    public final ActionHost host;

    public ShowHowToVideoAction(ActionHost actionHost) {
        this.host = actionHost;
    }

    @Override // Pr.d_2
    public final Object invoke() {
        ActionHost actionHost = this.host;
        ((Navigator) actionHost).navigate(ActionKind.VehicleHowToVideo);
        return Unit.INSTANCE;
    }
}
