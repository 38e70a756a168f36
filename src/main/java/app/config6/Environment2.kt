package app.config6

/**
 * The backend environment that the app talks to; the active one is stored by its name and Live is
 * the default. The native configuration stores look each one up by its lower-case name. Declared in
 * the order the code reads by ordinal: the two live environments first (0 and 1 share the
 * live client id, service booking form and login host in ClientCredentials, ServiceOrderFlow and
 * environmentHost), then the two sandbox ones, in EnvironmentConfig's order; Mock last.
 */
enum class Environment2 {
    Live,
    Local,
    Dev,
    Staging,
    Mock,
}
