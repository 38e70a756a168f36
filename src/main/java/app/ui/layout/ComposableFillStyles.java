package app.ui.layout;

import C0.f_2;

/**
 * Composable wrappers, built once when the class loads.
 */
public abstract class ComposableFillStyles {

    public static final f_2 fillModifier;

    static {
        FillContent fillContentInstance = FillContent.INSTANCE;
        fillModifier = new f_2(fillContentInstance, false, 911029328);
        FillWidthContent fillWidthContentInstance = FillWidthContent.INSTANCE;
        // Built but not kept in a field
        new f_2(fillWidthContentInstance, false, -1566443593);
    }
}
