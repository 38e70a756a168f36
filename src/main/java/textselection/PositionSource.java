/*
 * Gives a packed long position on demand; HandleOffsetPlacer asks it once per placement.
 */
package textselection;

public interface PositionSource {
    long offset();
}
