package app.ondemand

import androidx.fragment.app.Fragment

/**
 * Base of the on-demand page fragment: a fragment inflating the given layout.
 */
abstract class OnDemandBaseFragment(contentLayoutId: Int) : Fragment(contentLayoutId)
