package subscriptions;

import app.action3.Producer;

/**
 * Supplies the flow of the services subscription results that the services detail screen shows
 * (read through FlowHelper.asFlow).
 */
public interface LoadAction extends Producer<Object> {
}
