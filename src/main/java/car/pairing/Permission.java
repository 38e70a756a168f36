/*
 * A named permission that can report whether it is granted in a given Android Context.
 */
package car.pairing;

import android.content.Context;

public interface Permission {
    String getName();

    boolean isGranted(Context context);
}
