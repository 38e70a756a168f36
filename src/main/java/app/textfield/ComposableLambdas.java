package app.textfield;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material.SnackbarData;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The sample slot contents of ComposableLambdas.kt under the names the token holders read them by:
 * the drawer, sheet, visibility, scrim and snackbar bodies the previews and tokens wrap.
 */
public final class ComposableLambdas {

    private ComposableLambdas() {
    }

    /** The modal drawer's body: an empty column. */
    public static final Function3<ColumnScope, Composer, Integer, Unit> modalDrawerContent = ComposableLambdasKt.getEmptyDrawerContent();

    /** The modal bottom sheet's sample text. */
    public static final Function3<ColumnScope, Composer, Integer, Unit> modalBottomSheetContent = ComposableLambdasKt.getModalSheetSampleContent();

    /** The standard bottom sheet's sample text. */
    public static final Function3<ColumnScope, Composer, Integer, Unit> standardBottomSheetContent = ComposableLambdasKt.getStandardSheetSampleContent();

    /** The full-screen content an AnimatedVisibility shows. */
    public static final Function3<AnimatedVisibilityScope, Composer, Integer, Unit> animatedVisibilityContent = ComposableLambdasKt.getFullScreenVisibilityContent();

    /** The content drawn over a scrim. */
    public static final Function3<BoxScope, Composer, Integer, Unit> scrimContent = ComposableLambdasKt.getScrimSampleContent();

    /** The app's snackbar for one snackbar's data. */
    public static final Function3<SnackbarData, Composer, Integer, Unit> snackbarContent = ComposableLambdasKt.getSnackbarContent();
}
