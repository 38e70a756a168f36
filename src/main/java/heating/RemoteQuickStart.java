/*
 * LabeledBase subclass exposing one shared instance created with a fixed name string.
 */
package heating;

import app.base.LabeledBase;

public final class RemoteQuickStart extends LabeledBase {

    public static final RemoteQuickStart quickStart = new RemoteQuickStart("RemoteBelroZoQuickStart");

    public RemoteQuickStart(final String name) {
        super(name);
    }

}
