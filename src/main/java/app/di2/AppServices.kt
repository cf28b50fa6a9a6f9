package app.di2

import cmp.CmpRepo
import com.renvolia.templateapp.model.startup.StartupPageFlowState

/**
 * Application-level component from which the di2 delegates fetch shared instances via
 * EntryPointAccessors.
 */
interface AppServices {
    fun cmpRepo(): CmpRepo
    fun pageFlowState(): StartupPageFlowState
}
