/*
 * Wraps an int price level with value equality, plus a static check that a level lies in 0 through
 * 4.
 */
package app.places2;

public final class PriceLevel {
    public final int value;

    /**
     * The constructor stores any int unchecked; range checking happens where validate is called.
     */
    public PriceLevel(int value) {
        this.value = value;
    }

    /**
     * Example: 0 and 4 pass, while -1 and 5 throw IllegalArgumentException with the value in the
     * message.
     */
    public static void validate(int value) {
        if (value < 0 || value >= 5) {
            throw new IllegalArgumentException("Price level must be between 0 and 4 and not " + value);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // A null or foreign argument fails instanceof and returns false; there is no identity
        // shortcut.
        return (obj instanceof PriceLevel) && this.value == ((PriceLevel) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "PriceLevel(value=" + this.value + ")";
    }
}
