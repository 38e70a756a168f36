/*
 * Marker type for scanner resources; it adds nothing to Closeable.
 */
package app.beacon;

import java.io.Closeable;

public interface ScannerResource extends Closeable {
}
