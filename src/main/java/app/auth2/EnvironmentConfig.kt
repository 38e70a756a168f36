/*
 * Maps each environment to an identity host: Live and Local share one host, Dev and Staging share
 * the sandbox host, and any other value, Mock included, throws.
 */
package app.auth2

import app.config6.Environment2
import app.data.remote.MessageProvider

class EnvironmentConfig : MessageProvider {
    override fun getTitle() = "IDK"

    override fun formatMessage(environment: Environment2) =
        when(environment) {
            Environment2.Live -> "identity.login.example"
            Environment2.Local -> "identity.login.example"
            Environment2.Dev -> "identity-sandbox.login.example"
            Environment2.Staging -> "identity-sandbox.login.example"
            else -> throw NoWhenBranchMatchedException()

        }
}
