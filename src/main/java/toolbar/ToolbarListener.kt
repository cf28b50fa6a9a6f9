package toolbar

/**
 * What the home toolbar asks of the activity that shows it.
 */
interface ToolbarListener {

    interface View {
        fun initMediaRouter()
        fun onSearchQueryUpdated(query: String)
        fun onSendRecordingSelected()
        fun onSwitchToLiveSelected()
    }
}
