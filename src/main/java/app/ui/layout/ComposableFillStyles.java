/*
 * The static initializer wraps FillContent.INSTANCE as the shared fillModifier and also builds a
 * lambda over FillWidthContent.INSTANCE.
 */
package app.ui.layout;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableFillStyles {

    public static final ComposableLambda fillModifier;

    static {
        FillContent fillContentInstance = FillContent.INSTANCE;
        fillModifier = ComposableLambdaKt.composableLambdaInstance(911029328, false, fillContentInstance);
        // Reading INSTANCE here makes FillWidthContent initialise along with this class.
        FillWidthContent fillWidthContentInstance = FillWidthContent.INSTANCE;
        // Built but not kept in a field
        ComposableLambdaKt.composableLambdaInstance(-1566443593, false, fillWidthContentInstance);
    }
}
