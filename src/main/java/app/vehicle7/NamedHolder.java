/*
 * Mutable box whose single public String starts null until assigned.
 */
package app.vehicle7;

public final class NamedHolder {
    public String value = null;
}
