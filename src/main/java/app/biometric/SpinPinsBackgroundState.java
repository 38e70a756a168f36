/*
 * Value type with a single pinSize field fixed at 4; equality, hashing and the text form all rest
 * on that field.
 */
package app.biometric;

import text.QueryParamBuilder;

public final class SpinPinsBackgroundState {
    public final int pinSize = 4;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpinPinsBackgroundState)) {
            return false;
        }
        // Because pinSize is 4 in every instance, any two SpinPinsBackgroundState objects compare
        // equal and share one hash code.
        return pinSize == ((SpinPinsBackgroundState) obj).pinSize;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(pinSize);
    }

    @Override
    public final String toString() {
        return QueryParamBuilder.appendAndBuild(new StringBuilder("SpinPinsBackgroundState(pinSize="), pinSize, ")");
    }
}
