/*
 * An immutable log record holding the module, level, caller class, line, thread, optional
 * throwable and sensitivity flag. The message is kept as a provider that is run only when the text
 * is needed. Equality, hashing and toString all run that provider through Logger2.evaluateMessage.
 */
package logging2

class LogMessage(
    moduleName: ModuleName, logLevel: LogLevel,
    messageProvider: () -> Any?,
    className: String,
    lineNumber: Int,
    threadName: String,
    exception: Throwable?,
    containsSensitiveInformation: Boolean
) {
    val millisTimestamp: Long
    val moduleName: ModuleName

    val logLevel: LogLevel
    val throwable: Throwable?
    val containsSensitiveInformation: Boolean
    val message: () -> Any?
    val className: String
    val lineNumber: Int
    val threadName: String

    init {
        // The timestamp is taken at construction and takes part in equals and hashCode, so two
        // otherwise identical records made in different milliseconds differ.
        millisTimestamp = System.currentTimeMillis()
        this.moduleName = moduleName
        this.logLevel = logLevel
        this.message = messageProvider
        this.className = className
        this.lineNumber = lineNumber
        this.threadName = threadName
        this.throwable = exception
        this.containsSensitiveInformation = containsSensitiveInformation
    }

    // The message is compared by its evaluated text, after all cheaper fields.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogMessage) return false
        if (moduleName != other.moduleName) return false
        if (logLevel != other.logLevel) return false
        if (throwable != other.throwable) return false
        if (containsSensitiveInformation != other.containsSensitiveInformation) return false
        if (className != other.className) return false
        if (lineNumber != other.lineNumber) return false
        if (threadName != other.threadName) return false
        if (millisTimestamp != other.millisTimestamp) return false
        // Each comparison reruns both providers. Because evaluateMessage turns a thrown Exception
        // into text, two providers failing with the same exception text compare equal.
        if (Logger2.evaluateMessage(message) != Logger2.evaluateMessage(other.message)) return false
        return true
    }

    /**
     * Uses the same fields as equals, including the evaluated message text, so the provider runs
     * on every hash.
     */
    override fun hashCode(): Int {
        var result = moduleName.hashCode()
        result = 31 * result + logLevel.hashCode()
        result = 31 * result + (throwable?.hashCode() ?: 0)
        result = 31 * result + containsSensitiveInformation.hashCode()
        result = 31 * result + className.hashCode()
        result = 31 * result + lineNumber
        result = 31 * result + threadName.hashCode()
        result = 31 * result + millisTimestamp.hashCode()
        result = 31 * result + Logger2.evaluateMessage(message).hashCode()
        return result
    }

    override fun toString(): String {
        // The provider runs here as well, so printing a record runs its message code again.
        val text = Logger2.evaluateMessage(message)
        return "LogMessage(millisTimestamp=$millisTimestamp, moduleName=$moduleName, logLevel=$logLevel, throwable=$throwable, containsSensitiveInformation=$containsSensitiveInformation, message=$text, className='$className', lineNumber=$lineNumber, threadName='$threadName')"
    }
}
