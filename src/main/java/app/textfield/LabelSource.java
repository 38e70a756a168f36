package app.textfield;

/**
 * Source for a textual label.
 */
public interface LabelSource {

    /**
     * May return null; both implementations shown always return null.
     */
    String getLabel();
}
