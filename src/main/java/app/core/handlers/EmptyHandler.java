/*
 * Component singleton whose only declared member is its shared INSTANCE.
 */
package app.core.handlers;

import app.component.Component;

public final class EmptyHandler implements Component {
    public static final EmptyHandler INSTANCE = new EmptyHandler();
}
