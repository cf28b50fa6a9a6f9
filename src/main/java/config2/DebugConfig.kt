package config2

/*
    Options
        shake trigger count (default 2)
        Debug recipients            (default AIM_SUPPORT_EMAIL_ADDRESS)
        Debug subject               null
 */
open class DebugConfig(

    // debug
    open var shakeTriggerCount: Int = DEFAULT_SHAKE_TRIGGER_COUNT, // shake count to trigger debug reporting

    open var debugEmailRecipients: Array<String> = arrayOf(AIM_SUPPORT_EMAIL_ADDRESS), // debug email recipients

    open var debugEmailSubject: String? = null // debug email subject (can be null)

) {

    // Static
    companion object {

        const val AIM_SUPPORT_EMAIL_ADDRESS = "debug-reports@mail.example"

        /**
         * Two shakes trigger debug reporting unless overridden.
         */
        const val DEFAULT_SHAKE_TRIGGER_COUNT = 2

    }

}
