/*
 * Implements ChargingPolicy with an empty body, declaring no members of its own.
 */
package app.charging8;

import app.flow10.ChargingPolicy;

public final class NoOpObserver implements ChargingPolicy {
}
