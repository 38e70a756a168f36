/*
 * Supplies a fixed title and maps each Environment to a gateway host name, where Live and Local
 * share one host and Staging, Dev and Mock each get their own.
 */
package app.environment

import app.data.remote.MessageProvider
import app.config.Environment

class EnvironmentHostProvider : MessageProvider {
    override fun getTitle(): String {
        return "GW"
    }

    override fun formatMessage(environment: Environment): String {
        return when (environment) {
            Environment.Live, Environment.Local -> "gateway.example"
            Environment.Staging -> "preview.gateway.example"
            Environment.Dev -> "sandbox.gateway.example"
            Environment.Mock -> "stub.gateway.example"
        }
    }
}
