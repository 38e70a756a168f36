/*
 * Composable content function. For id 0 it provides the session and RPA state to the composition
 * locals and then renders the home content. Any other id wraps an id-0 copy of itself inside
 * CarStatus.render.
 */
package client;

import app.compose.lambda.Composable;
import app.compose.lambda.ComposableLambdas;

import app.capture.TaggedHolder;

import app.koin2.HomeComposeLambda;

import kotlin.Unit;

import session.RpaSession;

import app.functions.Function2;

import rpa.RpaHolder;
import rpa.RpaState;

import screens.ScreenModel;

import status.CarStatus;

import runtime.ComposeStates;
import runtime.ProvidedValue;
import runtime.Composer;
import runtime.ComposerImpl;

public final class ScreenContent implements Function2 {
    public final int id;
    public final RpaSession session;
    public final TaggedHolder holder;
    public final ScreenModel model;
    /**
     * Stored as Function2 but cast back to Composable whenever it is used.
     */
    public final Function2 content;

    public ScreenContent(RpaSession session, TaggedHolder holder, ScreenModel model, Composable content, int i) {
        this.id = i;
        this.session = session;
        this.holder = holder;
        this.model = model;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is the change-flags Int. Skipping happens only when its low two bits
        // equal 2 and the composer reports it may skip.
        int changedFlags = ((Number) obj2).intValue();
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                if ((changedFlags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // holder.value must be an RpaState, or the cast throws ClassCastException.
                    ProvidedValue[] values = {ScreenLocals.sessionLocal.provides(this.session), RpaHolder.local.provides((RpaState) this.holder.value)};
                    Composable contentLambda = (Composable) this.content;
                    ScreenModel screenModel = this.model;
                    ComposeStates.provideValues(values, ComposableLambdas.rememberLambda(1668718145, new HomeComposeLambda(18, screenModel, contentLambda), composer), composer, 56);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((changedFlags & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    // The nested ScreenContent shares session, holder, model and content, so
                    // CarStatus wraps exactly the id-0 rendering.
                    CarStatus.render(ComposableLambdas.rememberLambda(358607617, new ScreenContent(this.session, this.holder, this.model, (Composable) this.content, 0), composer2), composer2, 6);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
