package app.lifecycle2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * Value-equality key over one int, so two instances with the same value match in hash maps.
 */
public final class IntKey {
    public final int value;

    public IntKey(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IntKey)) {
            return false;
        }
        int otherValue = ((IntKey) other).value;
        // The two null-to-null comparisons always hold, so equality depends only on value.
        return this.value == otherValue && Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual((Object) null, (Object) null);
    }

    @Override
    public final int hashCode() {
        // The hash mixes the value with fixed false and null slots, so equal values always give
        // equal hashes.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.value), Boolean.FALSE, null, null});
    }
}
