/*
 * Supplies a fixed title and describes an Environment2 by the host name that getHostName returns
 * for it.
 */
package app.callback

import app.config6.Environment2
import app.data.remote.MessageProvider
import app.screens2.getHostName

class EnvironmentDescriber : MessageProvider {
    override fun getTitle(): String {
        return "DC"
    }

    override fun formatMessage(environment: Environment2): String {
        return environment.getHostName()
    }
}
