/*
 * Abstract state type that adds nothing to SubStateBase.
 */
package app.statemachine;

import statemachine2.SubStateBase;

public abstract class ScenarioStateBase extends SubStateBase {
}
