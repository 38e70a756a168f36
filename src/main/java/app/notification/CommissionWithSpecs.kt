package app.notification

/** The feedback category holder as [CategoryUpdater] receives it; it casts it to [app.di22.HandlerHolder]. */
interface CommissionWithSpecs
