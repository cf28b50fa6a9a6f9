// Stand-in for the InMobi Choice CMP SDK (com.inmobi.cmp), which no public registry serves: only the members the
// app calls.
package com.inmobi.cmp.model

import com.inmobi.cmp.core.cmpapi.status.DisplayStatus

data class PingReturn(val cmpLoaded: Boolean)

data class DisplayInfo(val displayStatus: DisplayStatus)

class NonIABData

enum class ActionButton { ACCEPT_ALL, REJECT_ALL, SAVE_AND_EXIT }

enum class ChoiceError { ERROR_WHILE_SAVING_CONSENT, UNEXPECTED_ERROR_OCCURRED }
