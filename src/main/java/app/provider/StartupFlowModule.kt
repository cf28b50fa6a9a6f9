/*
 * Supplies the StartupPageFlowState object to callers of this module.
 */
package app.provider

import com.renvolia.templateapp.model.startup.StartupPageFlowState

object StartupFlowModule {

    fun provideStartupPageFlowState(): StartupPageFlowState = StartupPageFlowState
}
