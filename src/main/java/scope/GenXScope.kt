package scope

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The scope of the car's SDK: its jobs run in the background and one failing job does not cancel
 * the others.
 */
object GenXScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineName("GenX"))
