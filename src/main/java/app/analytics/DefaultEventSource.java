/*
 * Exposes one shared, stateless a_2 implementation through the static instance field.
 */
package app.analytics;

import xl.a_2;

public final class DefaultEventSource implements a_2 {
    public static final DefaultEventSource instance = new DefaultEventSource();
}
