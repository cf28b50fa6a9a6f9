package app.action

import com.obleno.interactivead.internal.action.PermissionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The permission actions share one activity: once it is there, every waiting request is told. */
@RunWith(RobolectricTestRunner::class)
class PermissionRegistryTest {

    @After
    fun reset() {
        PermissionRegistry.permissionActivityListenerMap.clear()
        PermissionRegistry.permissionActivity = null
    }

    @Test
    fun theStartedActivityIsHandedToEveryWaitingRequest() {
        var created = 0
        PermissionRegistry.activityIsCreating = true
        repeat(2) {
            PermissionRegistry.permissionActivityListenerMap[it] = object : PermissionRequestListener {
                override fun onActivityCreated() { created++ }
            }
        }
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        assertSame(activity, PermissionRegistry.permissionActivity)
        assertEquals(2, created)
        assertFalse(PermissionRegistry.activityIsCreating)
    }
}
