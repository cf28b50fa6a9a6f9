/*
 * A view contract that only redeclares the inherited inProgress callback.
 */
package app.authentication

import app.flow.LoadingProgressListener

interface AccountCreateView : LoadingProgressListener {
    override fun inProgress(inProgress: Boolean)
}
