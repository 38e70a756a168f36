/*
 * Holds a ViewHolderRef built with argument 3 and a ready flag fixed at true.
 */
package app.state13;

import holders.ViewHolderRef;

public final class ServiceHolder {
    public final ViewHolderRef executor = new ViewHolderRef(3);
    public final boolean ready = true;
}
