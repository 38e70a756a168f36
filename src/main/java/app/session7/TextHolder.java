/*
 * Mutable holder for one string, which stays null until set.
 */
package app.session7;


public final class TextHolder {
    public String text;
}
