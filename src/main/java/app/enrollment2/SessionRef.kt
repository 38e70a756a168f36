package app.enrollment2

/** The session's banner-event state as the enrollment actions hold it (the session holder is it). */
interface SessionRef
