package app.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** The pager's dot indicator (PageIndicator.kt's drawPageDots) for code that holds the composer itself; defaults marks the modifier left at its default. */
public final class PageIndicators {
    private PageIndicators() {
    }

    public static void PageIndicator(int pageCount, int currentPage, int changed, int defaults, Modifier modifier, Composer composer) {
        PageIndicatorKt.drawPageDots(pageCount, currentPage, modifier, composer, changed, defaults);
    }
}
