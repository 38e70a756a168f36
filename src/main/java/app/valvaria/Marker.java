package app.valvaria;

/**
 * What marks a stop in the route list: its letter or an icon.
 */
public interface Marker {
}
