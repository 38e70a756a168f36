package context;

import android.content.Context;

import app.telemetry.TelemetryProvider;

// Holder for a context
public final class ContextHolder implements TelemetryProvider  {

    // The held context
    public final Context context;

    // Creates the holder with the given context
   public ContextHolder(final Context s) {
        // The context is stored as given, with no null check.
        this.context = s;
    }

}
