/*
 * Provides four singleton markers that serve as initial view model states and as events sent on
 * the bus. Equality is not overridden, so markers compare by identity.
 */
package app.parking.ui;

import app.state5.Listener;

public final class Screen implements Listener {

    public static final Screen onboarding = new Screen();

    public static final Screen consent = new Screen();

    public static final Screen settings = new Screen();

    public static final Screen main = new Screen();
}
