/*
 * Producer that, when invoked, navigates to the app-rating feedback destination and returns Unit.
 */
package app.coroutines;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import kotlin.Unit;

public final class AppRatingFeedbackAction implements Producer {
    public final EventData target;

    public AppRatingFeedbackAction(EventData eventData) {
        this.target = eventData;
    }

    /**
     * The stored EventData must also be a Navigator, or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke() {
        ((Navigator) this.target).navigateTo(ActionKind.AppRatingFeedback);
        return Unit.INSTANCE;
    }
}
