/*
 * Composable content lambda that builds a Scaffold screen from a BookingScreenState, a SliderState
 * and a set of callbacks. It wraps three pieces in remembered composable lambdas. The navigation
 * action gets onBack, the trailing actions get the page and onAction, and the body gets the slider
 * state, the page and the remaining callbacks. The whole body is skipped when the changed mask
 * says nothing changed and the composer is skipping.
 */
package app.ui2;

import app.booking2.BookingScreenState;
import app.compose.lambda.ComposableBlock;
import app.slider.SliderState;
import app.privorio.detail.ScaffoldKt;
import app.quaralix.ScreenContentLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.compose2.PageContentLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ScaffoldContent implements Function2 {
    public final Function0 onBack;
    public final BookingScreenState page;
    public final Function0 onAction;
    public final SliderState state;
    public final Function0 onSave;
    public final Function0 onCancel;
    public final Function0 onReset;
    public final Function0 onRetry;
    public final Function1 content;
    public final Function0 onExtra;

    public ScaffoldContent(Function0 function02, BookingScreenState state, Function0 function03, SliderState state2, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function1 function1, Function0 function08) {
        this.onBack = function02;
        this.page = state;
        this.onAction = function03;
        this.state = state2;
        this.onSave = function04;
        this.onCancel = function05;
        this.onReset = function06;
        this.onRetry = function07;
        this.content = function1;
        this.onExtra = function08;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Composer skippingComposer;
        // Low two bits equal to 2 together with a skipping composer mean the previous output
        // stands, so nothing is rebuilt.
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            Function0 onActionClick = this.onBack;
            // rememberComposableLambda keeps one lambda instance per key across recompositions and
            // updates its block, so Scaffold receives stable slot arguments while the captured
            // callback stays current.
            ComposableLambda navAction = ComposableLambdaKt.rememberComposableLambda(-624992596, true, new ScreenContentLambda(7, onActionClick), composer, 54);
            ComposableLambda trailingActions = ComposableLambdaKt.rememberComposableLambda(-393324085, true, new PageContentLambda(7, this.page, this.onAction), composer, 54);
            // Only the navigation, trailing-action and body slots carry content. The other slots
            // get null, false or zero arguments, and the three trailing ints are masks for this
            // call.
            ScaffoldKt.Scaffold(null, null, navAction, trailingActions, null, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L,
                    ComposableLambdaKt.rememberComposableLambda(850586835, true, new ContentLambda(this.state, this.page, this.onSave, this.onCancel, this.onReset, this.onRetry, this.content, this.onExtra), composer, 54), composer, 3456, 12582912, 131059);
        }
        return Unit.INSTANCE;
    }
}
