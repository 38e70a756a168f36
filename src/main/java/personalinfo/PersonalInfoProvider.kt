package personalinfo

import app.data.pipeline.UserRepository

/**
 * The personal information a bug report carries as its attachment (app.resources2.FeedbackViewModel loads it while
 * the form shows "loading personal information"): the signed-in user's stored profile and the report's vehicle, as a
 * text file.
 */
class PersonalInfoProvider(private val users: UserRepository) {

    /** The attachment: its file name and its text. */
    class PersonalInfo(val name: String, val content: String)

    suspend fun fetch(vin: String?): PersonalInfo {
        val user = users.loadUser()
        val content = buildString {
            appendLine("userId=${user?.userId.orEmpty()}")
            appendLine("email=${user?.email.orEmpty()}")
            appendLine("firstName=${user?.firstName.orEmpty()}")
            appendLine("lastName=${user?.lastName.orEmpty()}")
            appendLine("phoneNumber=${user?.phoneNumber.orEmpty()}")
            appendLine("countryCode=${user?.countryCode.orEmpty()}")
            appendLine("preferredLanguageCode=${user?.preferredLanguageCode.orEmpty()}")
            appendLine("vin=${vin.orEmpty()}")
        }
        return PersonalInfo(FILE_NAME, content)
    }

    private companion object {
        const val FILE_NAME = "personal_info.txt"
    }
}
