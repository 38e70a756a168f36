/*
 * Calls handle with Unit on the owner's service and returns its result.
 */
package actions

internal class ActionContinuation(
    val owner: ServiceHolder
){

    public suspend operator fun invoke() {
        return owner.service.handle(Unit)
    }
}
