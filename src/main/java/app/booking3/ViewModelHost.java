package app.booking3;

/**
 * A source that the service booking and test drive screens load their data from (the
 * trip data source).
 */
public interface ViewModelHost {
}
