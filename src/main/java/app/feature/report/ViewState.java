/*
 * Provides two identity-distinct Listener tags, DETAILS and LIST, for screen states.
 */
package app.feature.report;

import app.state5.Listener;

public final class ViewState implements Listener {

    public static final ViewState DETAILS = new ViewState();
    public static final ViewState LIST = new ViewState();

}
