package consent2

/** A store that the consent steps keep their state in and that sign-out clears (the agent id store is one). */
interface ConsentStep
