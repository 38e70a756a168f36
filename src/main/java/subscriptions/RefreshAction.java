package subscriptions;

import app.action3.Producer;

/**
 * Supplies the flow of the care and insurance results that the services detail screen shows
 * (read through FlowHelper.asFlow).
 */
public interface RefreshAction extends Producer<Object> {
}
