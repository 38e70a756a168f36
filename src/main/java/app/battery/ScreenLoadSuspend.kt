/*
 * Wraps block in a SwitchLambda and runs it on the scope inside a SessionCollector with a
 * PipelineStage.
 */
package app.battery

import app.input.InputScope
import app.modules3.SwitchLambda
import app.pipeline.PipelineStage

private suspend fun ScreenLoadSuspend(scope: InputScope, block: () -> Unit) {
    val action = SwitchLambda(10, scope, block)
    val taskLambda = defaultConfig
    val stage = PipelineStage(scope, 2)
    val collector = SessionCollector(stage, taskLambda, action)
    // The collector built above, with the shared defaultConfig, only starts running here.
    ScopeRunner.run(scope, collector)
}
