package parking.api;

/**
 * In-memory ready flag of the parking data; set once the data can be shown.
 */
public final class StateHolder {
    public boolean ready;
}
