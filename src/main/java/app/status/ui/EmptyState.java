/*
 * Single shared instance of an empty Listener state, created once when the class loads.
 */
package app.status.ui;

import app.state5.Listener;

public final class EmptyState implements Listener {
   public static final EmptyState INSTANCE;

   static {
      EmptyState instance = new EmptyState();
      INSTANCE = instance;
   }
}
