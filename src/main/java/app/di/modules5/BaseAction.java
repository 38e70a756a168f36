/*
 * Abstract scenario state that fixes a handler at construction from an integer variant and leaves
 * creating state, applying events and applying state to subclasses. Each handler receives this
 * instance. Because the super constructor runs first, the field is already set when a subclass
 * constructor body starts.
 */
package app.di.modules5;

import app.c2p.EngineState;

import app.drive.LambdaDispatch;

import app.actions.MappingLambda;


import state.ScenarioStateBase;

import meb.data.MEBStateValues;
import kotlin.jvm.functions.Function1;

public abstract class BaseAction extends ScenarioStateBase {
    public final Function1 handler;

    public BaseAction(int i) {
        // Variant 1 uses the mapping handler, every other variant the dispatch handler.
        switch (i) {
            case 1:
                this.handler = new MappingLambda(this, 8);
                return;
            default:
                this.handler = new LambdaDispatch(this, 16);
                return;
        }
    }

    public abstract MEBStateValues createState();

    public abstract void applyEvent(EngineState engineState);

    public abstract void applyState(MEBStateValues stateValues);
}
