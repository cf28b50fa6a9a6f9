/*
 * Supplies the CMPRepo object wherever a CmpRepo is requested.
 */
package app.provider

import com.renvolia.templateapp.model.cmp.CMPRepo
import cmp.CmpRepo

object CmpRepoModule {
    fun provideCMPRepo(): CmpRepo = CMPRepo
}
