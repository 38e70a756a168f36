/*
 * Builds one Compose lambda in the static initializer that wraps the SectionsPreview singleton.
 */
package app.ui.preview;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FeatureFlags {

    public static final ComposableLambda flags;

    static {
        SectionsPreview sectionsPreview = SectionsPreview.INSTANCE;
        // false creates the lambda untracked; the key number is passed as given.
        flags = ComposableLambdaKt.composableLambdaInstance(1877331476, false, sectionsPreview);
    }
}
