/*
 * A LabelSource wrapping a SignKind value; getLabel returns null because the constructor never
 * sets label.
 */
package app.textfield;

public final class TextLabel implements LabelSource {

    public final String label;

    public final SignKind text;

    @Override
    public final String getLabel() {
        return this.label;
    }

    public TextLabel(SignKind text) {
        super();
        this.text = text;
        this.label = null;
    }
}
