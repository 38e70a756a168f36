/*
 * Mutable holder for a single String, null until assigned.
 */
package app.velmetro.prefs;

public final class StringHolder {
    public String value;
}
