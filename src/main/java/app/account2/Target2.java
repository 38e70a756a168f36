package app.account2;

/**
 * Marker interface with no members.
 */
public interface Target2 {
    /** The maintenance status report's stored events, as the report's flow serves them. */
    kotlinx.coroutines.flow.Flow getStatusFlow();

    /** Serialises the report's refreshes. */
    kotlinx.coroutines.sync.Mutex getLock();

    /** The stored report was fetched within its validity window. */
    boolean isMaintenanceStatusReportValid();
}
