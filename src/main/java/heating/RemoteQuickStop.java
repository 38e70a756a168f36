/*
 * LabeledBase subclass whose shared quickStop instance carries a fixed name string.
 */
package heating;

import app.base.LabeledBase;

public final class RemoteQuickStop extends LabeledBase {

    public static final RemoteQuickStop quickStop = new RemoteQuickStop("RemoteBelroZoQuickStop");

    public RemoteQuickStop(final String name) {
        super(name);
    }

}
