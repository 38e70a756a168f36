package app.notification

/** Holds the feedback category that the user picked; [app.di22.HandlerHolder] implements it. */
interface NotificationHandler : CommissionWithSpecs
