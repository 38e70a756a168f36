/*
 * Abstract type that adds nothing to StateMachineBase.
 */
package app.statemachine;

import statemachine2.StateMachineBase;

public abstract class ScreenStateResult extends StateMachineBase {
}
