/*
 * Action state holding MEB values and an EngineState, each replaced whole by applyState and
 * applyEvent; createState returns whatever values are held at call time, and events go to a
 * LambdaDispatch built with this instance and 21.
 */
package app.di.modules5

import app.c2p.EngineState
import app.drive.LambdaDispatch
import meb.data.MEBStateValues
import statemachine2.Event

class FunctionStepState(values: MEBStateValues, currentFunctionStatus: EngineState) : BaseAction(0) {

    var values: MEBStateValues = values
    var functionStatus: EngineState = currentFunctionStatus

    override fun createState(): MEBStateValues = values
    override fun applyEvent(functionStatus: EngineState) {
        this.functionStatus = functionStatus
    }

    override fun applyState(values: MEBStateValues) {
        this.values = values
    }

    override val stateProvider: (Event) -> Any? = LambdaDispatch(this, 21)
}
