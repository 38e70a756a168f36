/*
 * Renders one of three pages, each a single text label from "Page 1" to "Page 3", choosing the
 * page by pageIndex. Three shared instances cover indexes 0, 1 and 2. Each invoke checks the
 * changed flags to decide whether to skip; otherwise it reads the current Typography and draws the
 * label in its displaySmall style.
 */
package app.quadaria;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.layout.SizeKt;

import app.screens2.StyledText;
import app.theme2.Typography;
import app.theme2.TypographyDefaults;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.screens2.TextAligns;
import kotlin.Unit;

public final class PagePreview implements Function2 {
    public static final PagePreview pageOne = new PagePreview(0);
    public static final PagePreview pageTwo = new PagePreview(1);
    public static final PagePreview pageThree = new PagePreview(2);
    /**
     * Any value other than 0 or 1 renders Page 3.
     */
    public final int pageIndex;

    public PagePreview(final int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (pageIndex) {
            case 0: {
                final Composer composer = (Composer) composerArg;
                // Skips when the low two bits of changed equal 2 and the composer allows skipping.
                // For example, changed 6 gives 6 & 3 = 2 and may skip, while 7 gives 3 and always
                // renders.
                if ((((Number) changedArg).intValue() & 3) == 2 && (composer).getSkipping()) {
                    (composer).skipToGroupEnd();
                } else {
                    // Page 1 passes no modifier and no alignment, while pages 2 and 3 fill the
                    // width and pass TextAligns.of(3); the integer arguments also differ between
                    // them.
                    StyledText.render(0, 0, 6, 0, 65532, 0L, 0L, 0L, 0L, null,
                            ((Typography) (composer).consume(TypographyDefaults.style)).getDisplaySmall(),
                            "Page 1", null, null, null, null, composer, null, null, false);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && (composer).getSkipping()) {
                    (composer).skipToGroupEnd();
                } else {
                    // The style comes from composer.consume, so it follows whatever Typography the
                    // surrounding composition provides.
                    TextStyle textStyle = ((Typography) (composer).consume(TypographyDefaults.style)).getDisplaySmall();
                    StyledText.render(0, 0, 390, 0, 64504, 0L, 0L, 0L, 0L,
                            SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                            textStyle, "Page 2", null, null, null, null, composer, TextAligns.of(3), null, false);
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && (composer).getSkipping()) {
                    (composer).skipToGroupEnd();
                } else {
                    TextStyle textStyle = ((Typography) (composer).consume(TypographyDefaults.style)).getDisplaySmall();
                    StyledText.render(0, 0, 390, 0, 64504, 0L, 0L, 0L, 0L,
                            SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                            textStyle, "Page 3", null, null, null, null, composer, TextAligns.of(3), null, false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
