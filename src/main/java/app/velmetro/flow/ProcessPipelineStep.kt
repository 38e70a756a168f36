/*
 * Runs the flow's mapper handler once with Unit and returns its result.
 */
package app.velmetro.flow

class ProcessPipelineStep(private val flow: ValidationFlow) {
    suspend operator fun invoke() = flow.mapper.handle(Unit)
}
