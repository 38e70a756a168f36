package perf;

import android.util.Log;

import java.util.Locale;

/**
 * Formatted performance debug (and other levels) logging.
 */
final public class PerfLogger {

    /**
     * Volatile so the double-checked read in getInstance sees a fully built logger.
     */
    public static volatile PerfLogger instance;

    public final ManeuverInfoDescriptor config;
    /**
     * Starts false, so every logging method returns without formatting or logging until a caller
     * sets it.
     */
    public boolean enabled = false;

    /**
     * Shares the one ManeuverInfoDescriptor instance, creating it under its class lock on first
     * use.
     */
    public PerfLogger() {
        ManeuverInfoDescriptor descriptor;
        synchronized (ManeuverInfoDescriptor.class) {
            if (ManeuverInfoDescriptor.instance == null) {
                ManeuverInfoDescriptor.instance = new ManeuverInfoDescriptor(0);
            }
            descriptor = ManeuverInfoDescriptor.instance;
        }
        config = descriptor;
    }

    /**
     * Double-checked locking: the unlocked read skips synchronization once the instance exists,
     * and the locked re-read stops two threads from each creating one.
     */
    public static PerfLogger getInstance() {
        PerfLogger result = instance;
        if (result == null) {
            synchronized (PerfLogger.class) {
                result = instance;
                if (result == null) {
                    instance = result = new PerfLogger();
                }
            }
        }
        return result;
    }

    /**
     * Logs vararg formatter debug message.
     *
     * @param text formatter
     * @param values varargs for formatter
     */
    public final void debugFormatted(String text, Object... values) {
        if (!enabled) return;
        // English locale keeps number formatting the same on every device.
        text = String.format(Locale.ENGLISH, text, values);
        Log.d("FirebasePerformance", text);
    }

    /**
     * Logs vararg formatter error message.
     *
     * @param text formatter
     * @param values varargs for formatter
     */
    public final void errorFormatted(String text, Object... values) {
        if (!enabled) return;
        text = String.format(Locale.ENGLISH, text, values);
        Log.e("FirebasePerformance", text);
    }

    /**
     * Logs vararg formatter info message.
     *
     * @param text formatter
     * @param values varargs for formatter
     */
    public final void infoFormatted(String text, Object... values) {
        if (!enabled) return;
        text = String.format(Locale.ENGLISH, text, values);
        Log.i("FirebasePerformance", text);
    }

    /**
     * Logs vararg formatter warning message.
     *
     * @param text formatter
     * @param values varargs for formatter
     */
    public final void warningFormatted(String text, Object... values) {
        if (!enabled) return;
        text = String.format(Locale.ENGLISH, text, values);
        Log.w("FirebasePerformance", text);
    }

    /**
     * Logs debug message.
     *
     * @param text text to log
     */
    public final void debug(String text) {
        if (!enabled) return;
        Log.d("FirebasePerformance", text);
    }

    /**
     * Logs warning message.
     *
     * @param text text to log
     */
    public final void warning(String text) {
        if (!enabled) return;
        Log.w("FirebasePerformance", text);
    }
}
