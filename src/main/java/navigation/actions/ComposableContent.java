/*
 * Declares one composable render call that takes a loading-content state, an action callback, the
 * Composer and a changed-flags int.
 */
package navigation.actions;

import ui.loadingcontent.LoadingContentState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;



public interface ComposableContent {
    void render(LoadingContentState state, Function1 onAction, Composer composer, int changed);
}
