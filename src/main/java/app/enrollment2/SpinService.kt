package app.enrollment2

/**
 * The service behind the SPIN (security PIN) actions: the SPIN conversion and the SPIN action
 * take it from Koin, and the service partner refresher holds it. Its callers call no member of it.
 */
interface SpinService
