package enrollment

import app.enrollment2.SpinService
import app.modules4.CoroutineDispatchers

/**
 * The SPIN (security PIN) action of the enrollment: the di36 definitions build it, as they build the SPIN conversion
 * (app.enrollment2.ConvertAndCollect), over the SPIN service and the app's dispatchers. Its callers call no member.
 */
class SpinAction(val service: SpinService, val dispatchers: CoroutineDispatchers)
