/*
 * Abstract base that fixes a label at construction for subclasses to read.
 */
package app.base;

public abstract class LabeledBase {
    public final String label;

    public LabeledBase(String label) {
        this.label = label;
    }
}
