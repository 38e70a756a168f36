package app.compose3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ui.loadingcontent.LoadingContentState;
import app.payment.ScreenType;

/**
 * Composable operations a dialog host provides; every method takes the composer and changed flags.
 */
public interface DialogHost {
    long getDuration(Composer composer);

    void setVisible(boolean z, Composer composer, int i);

    void showCard(boolean z, ComposableLambda content, Composer composer, int i);

    void showScreen(ScreenType screenType, LoadingContentState loadingContentState, Function1 content, Composer composer, int i);

    void showSection(LoadingContentState loadingContentState, Function0 content, Composer composer, int i);
}
