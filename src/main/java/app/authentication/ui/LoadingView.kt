/*
 * Re-declares ProgressView's inProgress as the view type that AlmostDoneFragment's base class
 * takes.
 */
package app.authentication.ui

import emailverify2.ProgressView

interface LoadingView : ProgressView {
    override fun inProgress(inProgress: Boolean)
}
