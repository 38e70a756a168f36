/*
 * Mutable holder for a single boolean, false until assigned.
 */
package app.velmetro.prefs;

public final class FlagHolder {
    public boolean value;
}
