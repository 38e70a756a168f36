package app.booking3;

/**
 * A source that the service booking and test drive screens load their data from (see
 * app.services2.TripDataSource).
 */
public interface ViewModelHost {
}
