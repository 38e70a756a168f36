/*
 * A LabelSource that keeps an integer resource id; getLabel returns null because the constructor
 * sets no label.
 */
package app.textfield;

public final class ResourceLabel implements LabelSource {

    public final int resId;

    public final String label;

    @Override
    public final String getLabel() {
        return this.label;
    }

    public ResourceLabel(int resId) {
        super();
        this.resId = resId;
        this.label = null;
    }
}
