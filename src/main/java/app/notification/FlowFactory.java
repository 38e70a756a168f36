/*
 * Producer that, on each call, builds a new SendMissingFeedbackFlow given this producer and
 * returns it wrapped in a new Flow2 with 3 as its second argument.
 */
package app.notification;

import app.action3.Producer;
import app.collect.Flow2;
import app.di22.ProviderConfig;

public final class FlowFactory implements Producer {
    public final CustomDriveAvailability source;
    public final ProviderConfig factory;

    public FlowFactory(CustomDriveAvailability source, ProviderConfig factory) {
        this.source = source;
        this.factory = factory;
    }

    @Override
    public final Object invoke() {
        SendMissingFeedbackFlow sendMissing = new SendMissingFeedbackFlow(this);
        return new Flow2(sendMissing, 3);
    }
}
