@file:JvmName("StateFlowForms")

package app.ui9

import kotlinx.coroutines.flow.Flow

/** [createStateFlow] as an extension on its source, as the Kotlin loaders chain it. */
fun Flow<*>.createStateFlow(errorHandler: Any): Flow<Any?> = createStateFlow(this, errorHandler)
