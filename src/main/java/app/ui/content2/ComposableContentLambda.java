/*
 * Composable body shared by two singletons and chosen by kind: kind 0 draws the password-hidden
 * icon with the theme's tertiary tint and padding, tagged "close_icon", and any other kind shows
 * QrScannerContent with a new QrScannerState(true). Both branches first check the changed flags
 * and skip the group when Compose reports no change.
 */
package app.ui.content2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.platform.TestTagKt;
import app.screens2.AuthScreenKt;
import app.screens2.ThemeAccessorsKt;
import app.theme2.Dimensions;
import app.theme2.SemanticColorDefaults;
import app.theme2.SemanticColors;
import app.theme2.SurfaceStyle;
import app.ui10.IconImage;
import app.ui10.QrScannerScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import vas.session.QrScannerState;
import androidx.compose.ui.graphics.painter.Painter;
import app.ui.layout.ComposeJava;
import app.R;

public final class ComposableContentLambda implements Function2 {

    /**
     * NORMAL runs the icon branch and PREVIEW runs the scanner branch; ComposableLambdas wraps
     * each of them once.
     */
    public static final ComposableContentLambda NORMAL = new ComposableContentLambda(0);
    public static final ComposableContentLambda PREVIEW = new ComposableContentLambda(1);

    public final int kind;

    public ComposableContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Low two bits equal to 2 mean the inputs did not change; if the composer is also
                // skipping, nothing is emitted. For example, 6 & 3 is 2, so the group may skip,
                // while 3 & 3 is 3, so it always draws.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer impl = composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }

                Painter painter = ThemeAccessorsKt.loadPainter(R.drawable.ic_password_hidden, composer, 0);
                ProvidableCompositionLocal style = SemanticColorDefaults.style;
                Composer composerImpl = composer;
                // The colour is read from the SemanticColors that the composition provides, so the
                // tint follows whichever theme is in scope.
                long tertiary = ((SemanticColors) composerImpl.consume(style)).getTertiary();
                // The tint draws the icon in that colour (blend mode SrcIn)
                ColorFilter tint = ComposeJava.tint(tertiary);
                Modifier modifier = Modifier.Companion;
                // Padding comes from the Dimensions provided through SurfaceStyle.style and is
                // applied before the test tag is added.
                Modifier tagModifier = ComposeJava.padding(modifier, ((Dimensions) composerImpl.consume(SurfaceStyle.style)).getPadding());
                // Tests can find the icon by the "close_icon" tag.
                IconImage.draw(painter, null, TestTagKt.testTag(tagModifier, "close_icon"), null, null, 0.0f, tint, composer, 48, 56);

                return Unit.INSTANCE;

            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer impl2 = composer2;
                    if (impl2.getSkipping()) {
                        impl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }

                // The state is created again on every recomposition of this branch, because it is
                // not remembered.
                QrScannerScreen.QrScannerContent(new QrScannerState(true), null, null, null, composer2, 0, 14);

                return Unit.INSTANCE;
        }
    }
}
