package panel.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

/**
 * The questions-and-answers entry for code that holds the composer itself, in the compiled call's
 * argument order: title, subtitle, modifier, three unused slots, the title style, two unused
 * slots, then the composer and the change flags.
 */
public final class QuestionListCalls {
    private QuestionListCalls() {
    }

    public static void QuestionList(String title, String subtitle, Modifier modifier, Object slot3, Object slot4, Object slot5, TextStyle titleStyle, Object slot7, Object slot8, Composer composer, int changed, int defaults) {
        QuestionListKt.QuestionListEntry(title, subtitle, modifier, titleStyle, composer, 0, 0);
    }
}
