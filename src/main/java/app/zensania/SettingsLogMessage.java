/*
 * Builds the log value for one settings event on demand, with index choosing the label: 0 for
 * legal documents, 1 for market configuration, 2 for subscription status and 3 for user consent
 * status.
 */
package app.zensania;

import app.flow3.ErrorResult;
import app.flow3.UiEvent;
import kotlin.jvm.functions.Function0;

public final class SettingsLogMessage implements Function0 {
    public final int index;
    public final UiEvent event;

    public SettingsLogMessage(UiEvent event, int index) {
        this.index = index;
        this.event = event;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0:
                return "Legal documents = " + event;
            case 1:
                return "Market configuration = " + event;
            case 2:
                return "Subscription status = " + event;
            case 3:
                return "User consent status = " + event;
            // Any other index returns the event itself as an ErrorResult. The cast throws
            // ClassCastException if the event is not one.
            default:
                return (ErrorResult) event;
        }
    }
}
