/*
 * Holds one SoftReference in a volatile field, so a newly assigned reference is visible to other
 * threads.
 */
package app.vehicle4;

import java.lang.ref.SoftReference;

public final class SoftRefHolder {
    public volatile SoftReference reference;
}
