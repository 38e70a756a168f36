/*
 * Defines three shared Mode instances: IDLE, BUSY and READY.
 */
package app.flowbinding;

public final class Mode extends ModeState {
    public static final Mode IDLE = new Mode();
    public static final Mode BUSY = new Mode();
    public static final Mode READY = new Mode();
}
