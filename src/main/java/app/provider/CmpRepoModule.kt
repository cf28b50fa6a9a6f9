package app.provider

import com.renvolia.templateapp.model.cmp.CMPRepo
import consent.CmpRepo

object CmpRepoModule {
    /**
     * Exposes the shared CMPRepo object through the CmpRepo type.
     */
    fun provideCMPRepo(): CmpRepo = CMPRepo
}
