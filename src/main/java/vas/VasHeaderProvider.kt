/*
 * Message provider titled VAS whose message is the vasHost value of the environment it is given.
 */
package vas

import app.config6.Environment2
import app.data.remote.MessageProvider
import app.ui9.vasHost

class VasHeaderProvider : MessageProvider {

    override fun getTitle() = "VAS"

    override fun formatMessage(environment: Environment2): String {
        return environment.vasHost
    }
}
