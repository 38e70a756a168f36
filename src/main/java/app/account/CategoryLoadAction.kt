/*
 * Wraps the category load as a suspend function value; invoking it waits until SectionCollector's
 * run returns, leaving the scope unused.
 */
package app.account

import kotlinx.coroutines.CoroutineScope

/** BadgeCategoryViewModel: the category's sections collected (SectionCollector). */
class CategoryLoadAction(val viewModel: BadgeCategoryViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SectionCollector(viewModel).run()
    }
}
