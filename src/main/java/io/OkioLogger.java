/*
 * Static java.util.logging logger named okio.Okio, used for warnings in this package.
 */
package io;

import java.util.logging.Logger;

public abstract class OkioLogger {
    public static final Logger logger = Logger.getLogger("okio.Okio");
}
