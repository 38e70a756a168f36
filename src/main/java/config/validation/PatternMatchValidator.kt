package config.validation

import errors.RegexMatchException
import java.util.regex.Pattern

class PatternMatchValidator : Function1<ConfigurationComponentValidation, Result<Unit>> {
    /**
     * Failures, including an invalid regex, come back as a failed Result instead of being thrown.
     */
    override fun invoke(validation: ConfigurationComponentValidation) = runCatching {
        val pattern =
            Pattern.compile(validation.regex)
        // A match of the regex anywhere in the value fails the validation.
        if (pattern.matcher(validation.value).find()) {
            // Any match, even partial, fails the validation; a regex that matches the empty string
            // fails every value.
            throw RegexMatchException()
        }
    }
}
