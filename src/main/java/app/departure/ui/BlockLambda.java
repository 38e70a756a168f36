/*
 * Holds the arguments for one of two composable bodies and picks which to draw by the kind given
 * at construction. Both branches first read the changed bitmask: when its low two bits equal 2 and
 * the composer reports skipping, they skip to the group end and return. Kind 0 draws a toolbar
 * titled from the scope's getTitle, with a BackItem built around the content callback. Any other
 * kind draws an animated box whose content is a remembered composable lambda wrapping
 * SaveButtonContent over the same scope and callback.
 */
package app.departure.ui;

import app.charging.ui2.ChargingScreenState;
import app.textfield.BackItem;
import app.textfield.ToolbarKt;
import app.ui9.AnimatedBox;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.compose.lambda.ComposableLambdas;
import kotlin.Unit;

public final class BlockLambda implements Function2 {

    /**
     * Selects the branch in invoke: 0 for the toolbar, every other value for the animated box.
     */
    public final int kind;
    public final ChargingScreenState scope;
    public final Function0 content;

    public BlockLambda(ChargingScreenState scope, Function0 content, int kind) {
        super();
        this.kind = kind;
        this.scope = scope;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composer2 = (Composer) composer;
                int scope = ((Number) changed).intValue();
                // Example: changed 6 (binary 110) gives 6 & 3 = 2, so the body is skipped if the
                // composer is skipping; changed 1 gives 1, so the toolbar is always drawn.
                if ((scope & 3) == 2) {
                    ComposerImpl compositionLocalMap = (ComposerImpl) composer2;
                    if (compositionLocalMap.getSkipping()) {
                        compositionLocalMap.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The title is read from the scope on every run that is not skipped, so a changed
                // title shows up on the next recomposition.
                ToolbarKt.Toolbar(
                        null,
                        this.scope.getTitle(),
                        null, null, null,
                        null,
                        new BackItem(false, (Function0) this.content, 3),
                        null, false, null, composer2,
                        0, 957
                );
                return Unit.INSTANCE;
            }

            default: {
                Composer composer2 = (Composer) composer;
                int scope = ((Number) changed).intValue();
                if ((scope & 3) == 2) {
                    ComposerImpl compositionLocalMap = (ComposerImpl) composer2;
                    if (compositionLocalMap.getSkipping()) {
                        compositionLocalMap.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The inner body is wrapped by rememberComposableLambda with a fixed integer key
                // and this composer, and then handed to the box as its content.
                AnimatedBox.box(
                        null, 0L,
                        ComposableLambdas.rememberComposableLambda(
                                -104760012,
                                new SaveButtonContent(this.scope, (Function0) this.content, 0),
                                composer2
                        ),
                        composer2, 0x180, 3
                );
                return Unit.INSTANCE;
            }
        }
    }

}
