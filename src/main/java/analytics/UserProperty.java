/*
 * Exposes a user property's name and value for Firebase Analytics.
 */
package analytics;

public interface UserProperty {
    String getName();

    String getValue();
}
