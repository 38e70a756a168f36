package core

/** A stored consent state. */
enum class ConsentStatus { UNINITIALIZED, POLICY, DENIED, GRANTED }
