/*
 * Memberless Listener singleton that ItemViewModel hands to its base view model.
 */
package app.screenflow;

import app.state5.Listener;

public final class NoOpFactory implements Listener {
    public static final NoOpFactory INSTANCE = new NoOpFactory();
}
