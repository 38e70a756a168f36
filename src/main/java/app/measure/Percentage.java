/*
 * Whole-number percentage that rejects anything outside 0 to 100 at construction, and compares and
 * hashes by that int.
 */
package app.measure;


public final class Percentage {

    public final int percentage;

    public Percentage(int percentage) {
        this.percentage = percentage;

        // Checked after the assignment, but a throw means no instance escapes; 100 passes, while
        // 101 or -1 throw IllegalArgumentException naming the value.
        if (percentage < 0 || percentage >= 101) {
            String message = "Percentage must be between 0 and 100 and not " + percentage;

            throw new IllegalArgumentException(message.toString());
        }

    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Percentage)) {
            return false;
        }
        return this.percentage == ((Percentage) other).percentage;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(percentage);
    }

    @Override
    public final String toString() {
        return "Percentage(percentage=" + percentage + ")";
    }
}
