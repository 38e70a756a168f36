/*
 * Action that navigates the host to the EnrollmentQrIntro destination and returns Unit. The host
 * must also implement Navigator, or the cast throws ClassCastException.
 */
package app.enrollment2;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import kotlin.Unit;

public final class EnrollmentQrIntroAction implements Producer {
    public final SpinStateHolder host;

    public EnrollmentQrIntroAction(SpinStateHolder host) {
        this.host = host;
    }

    @Override
    public final Object invoke() {
        ((Navigator)host).navigate(ActionKind.EnrollmentQrIntro);
        return Unit.INSTANCE;
    }
}
