/*
 * Another Component singleton; its only declared member is INSTANCE.
 */
package app.core.handlers;

import app.component.Component;

public final class NoOpHandler implements Component {
    public static final NoOpHandler INSTANCE = new NoOpHandler();
}
