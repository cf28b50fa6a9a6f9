package base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Base of the template app's page fragments: a fragment inflating the given layout (none by default).
 */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId)
