package com.renvolia.framework.fragments

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import app.navigation.FragmentNavigator

/**
 * Holds [stackCount] stacks, each a [StackFragment] in [containerId], of which one is shown. The
 * root of each stack comes from [rootFragmentCreator] with the stack's index; navigation acts on
 * the shown (active) stack.
 */
class MultiStackNavigator(
    private val fragmentManager: FragmentManager,
    @IdRes override val containerId: Int,
    stackCount: Int,
    private val rootFragmentCreator: (Int) -> Fragment,
) : FragmentNavigator {

    /** Applied to the transactions that switch stacks. */
    var stackTransactionModifier: (FragmentTransaction.() -> Unit)? = null

    /** Applied to the transactions that push inside a stack. */
    var transactionModifier: (FragmentTransaction.() -> Unit)? = null

    /** Stack fragments restored by the manager are reused, found by their tags. */
    val stackFragments: List<StackFragment> = (0 until stackCount).map { index ->
        fragmentManager.findFragmentByTag(stackTag(index)) as? StackFragment ?: StackFragment.newInstance(index)
    }

    var activeIndex: Int = stackFragments.indexOfFirst { it.isAdded && !it.isHidden }.coerceAtLeast(0)
        private set

    val activeNavigator: StackNavigator
        get() = stackFragments[activeIndex].navigator.also { it.transactionModifier = transactionModifier }

    init {
        val transaction = fragmentManager.beginTransaction()
        stackFragments.forEachIndexed { index, stackFragment ->
            if (!stackFragment.isAdded) {
                transaction.add(containerId, stackFragment, stackTag(index))
                if (index != activeIndex) transaction.hide(stackFragment)
            }
            // The root is pushed once the stack fragment is created, unless the stack was restored.
            stackFragment.doOnLifecycleEvent(Lifecycle.Event.ON_CREATE) {
                if (stackFragment.hasNoRoot) stackFragment.navigator.push(rootFragmentCreator(index))
            }
        }
        transaction.commit()
    }

    override val current: Fragment?
        get() = activeNavigator.current

    override val previous: Fragment?
        get() = activeNavigator.previous

    override fun find(tag: String): Fragment? = activeNavigator.find(tag)

    /** A push before the active stack fragment is created (from the activity's onCreate) waits for it, so it lands on the root. */
    override fun push(fragment: Fragment, tag: String?, sharedElements: List<Pair<out View, String>>?) =
        stackFragments[activeIndex].doOnLifecycleEvent(Lifecycle.Event.ON_CREATE) { activeNavigator.push(fragment, tag, sharedElements) }

    override fun pop(): Boolean = activeNavigator.pop()

    /** Shows the stack at [index] and hides the others. */
    fun show(index: Int) {
        if (index !in stackFragments.indices) return
        fragmentManager.beginTransaction().apply {
            stackTransactionModifier?.invoke(this)
            stackFragments.forEachIndexed { i, stackFragment -> if (i == index) show(stackFragment) else hide(stackFragment) }
        }.commit()
        activeIndex = index
    }

    /** Clears every stack down to its root and shows the first. */
    fun clearAll() {
        stackFragments.forEach { if (it.isAdded) it.navigator.clear(null, false) }
        show(0)
    }

    private fun stackTag(index: Int) = "${javaClass.name}:$containerId:$index"
}

/**
 * Builds the activity's [MultiStackNavigator] on first use. [initialTabIndex] is the number of
 * stacks (every caller passes 1).
 */
fun FragmentActivity.multiStackNavigationController(
    initialTabIndex: Int,
    @IdRes containerId: Int,
    rootFragmentCreator: (Int) -> Fragment,
): Lazy<MultiStackNavigator> = lazy(LazyThreadSafetyMode.NONE) {
    MultiStackNavigator(supportFragmentManager, containerId, initialTabIndex, rootFragmentCreator)
}
