package app.testdrive

/**
 * The labelled choices of the test drive form's option fields (salutation, gender, customer type
 * and contact channel), each shown by its own string.
 */
enum class FieldLabel {
    Male,
    Female,
    Mrs,
    Mr,
    Private,
    Other,
    LegalEntity,
    ByPost,
    ByPhone,
    ByEmail,
    ByMobilePhone,
    ByMessage,
}
