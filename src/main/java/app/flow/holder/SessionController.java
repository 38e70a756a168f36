/*
 * Closeable session that also reports an integer version.
 */
package app.flow.holder;

import java.io.Closeable;

public interface SessionController extends Closeable {
    int getVersion();
}
