/*
 * Singleton Listener with no state of its own, reached through INSTANCE.
 */
package app.errors;

import app.state5.Listener;

public final class NullHandler implements Listener
{
	public static final NullHandler INSTANCE = new NullHandler();
}
