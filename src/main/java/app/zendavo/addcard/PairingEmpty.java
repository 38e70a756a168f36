/*
 * Data-free PairingEvent; EMPTY is a shared instance of it.
 */
package app.zendavo.addcard;

public final class PairingEmpty extends PairingEvent {
    public static final PairingEmpty EMPTY = new PairingEmpty();
}
