package com.renvolia.framework.fragments

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home screen's navigator: root per stack, push, back to the root (which stays), clear. */
@RunWith(RobolectricTestRunner::class)
class MultiStackNavigatorTest {

    class Page : Fragment()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun pushPopAndClearKeepTheRoot() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val containerId = View.generateViewId()
        activity.setContentView(FrameLayout(activity).apply { id = containerId })
        val root = Page()
        val navigator = activity.multiStackNavigationController(1, containerId) { root }.value
        idle()
        assertSame(root, navigator.current)

        val second = Page()
        navigator.push(second)
        idle()
        assertSame(second, navigator.current)
        assertSame(root, navigator.previous)

        assertTrue(navigator.pop())
        idle()
        assertSame(root, navigator.current)
        assertFalse(navigator.pop())

        navigator.push(Page())
        navigator.push(Page(), "third", null)
        idle()
        navigator.clearAll()
        idle()
        assertSame(root, navigator.current)
    }

    @Test
    fun suspendingPushWithoutATagOntoAnEmptyStackPushesTheFragment() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val containerId = View.generateViewId()
        activity.setContentView(FrameLayout(activity).apply { id = containerId })
        val navigator = SuspendingStackNavigator(StackNavigator(activity.supportFragmentManager, containerId))
        val page = Page()
        var pushed: Page? = null
        CoroutineScope(Dispatchers.Main).launch { pushed = navigator.push(page) }
        idle()
        assertSame(page, navigator.current)
        assertSame(page, pushed)
    }
}
