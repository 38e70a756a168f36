/*
 * Exposes an analytics event's name and its set of parameter pairs.
 */
package analytics;

import java.util.Set;

public interface Event {
    Set getParams();

    String getName();
}
