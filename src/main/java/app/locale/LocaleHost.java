/*
 * Marker interface with no members; LocaleValueGetter casts its host to StateHolder.
 */
package app.locale;

public interface LocaleHost {}
