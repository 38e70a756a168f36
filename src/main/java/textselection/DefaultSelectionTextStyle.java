/*
 * Holds one shared TextStyleSpec built once at class load from StoppingReasonStatus.PRIMARY and
 * ComposerEmpty.INSTANCE.
 */
package textselection;

import composeruntime.ComposerEmpty;
import composeruntime.TextStyleSpec;

public abstract class DefaultSelectionTextStyle {
    public static final TextStyleSpec defaultTextStyle;

    static {
        StoppingReasonStatus stoppingReasonStatus = StoppingReasonStatus.PRIMARY;
        ComposerEmpty composerEmpty = ComposerEmpty.INSTANCE;
        defaultTextStyle = new TextStyleSpec(stoppingReasonStatus, composerEmpty);
    }
}
