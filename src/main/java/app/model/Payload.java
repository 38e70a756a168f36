/*
 * Deeplink target that carries one mutable string value, which stays null until something assigns
 * it.
 */
package app.model;

import app.deeplink3.DeeplinkTarget;

public final class Payload implements DeeplinkTarget {
    public String value;
}
