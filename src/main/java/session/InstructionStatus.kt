package session

/** Whether the user has accepted the safety instruction of the guided flow. */
enum class InstructionStatus { UNKNOWN, ACCEPTED, DECLINED }
