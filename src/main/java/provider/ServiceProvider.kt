package provider

/** Provides the real-time service that a connection reaches. */
interface ServiceProvider
