package app.gateway

/**
 * The navigator as the gateway screens hold it.
 */
interface GatewayHost
