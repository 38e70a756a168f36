/*
 * Immutable pair of a text label and an integer count, both fixed at construction.
 */
package app.browser;

public final class LabeledCount {
    public final String label;
    public final int count;

    public LabeledCount(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
