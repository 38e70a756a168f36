package textselection;

import labels.TextLabel;

public abstract class SelectionHandleDefaults {
    public static final float handleHeight;
    public static final float handleWidth;
    public static final TextLabel handleIconText;

    static {
        // Width and height share the one value 25, so the handle is square.
        float f = 25;
        handleWidth = f;
        handleHeight = f;
        handleIconText = new TextLabel("SelectionHandleInfo");
    }
}
