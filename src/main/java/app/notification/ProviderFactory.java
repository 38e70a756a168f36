/*
 * Producer that creates a new FeedbackAppMetadata on every call, sharing no instance.
 */
package app.notification;

import app.action3.Producer;
import app.feedback2.FeedbackAppMetadata;

public final class ProviderFactory implements Producer {
    @Override
    public final Object invoke() {
        return new FeedbackAppMetadata();
    }
}
