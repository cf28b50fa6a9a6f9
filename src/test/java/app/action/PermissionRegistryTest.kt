package app.action

import android.Manifest
import com.obleno.interactivead.internal.action.Action
import com.obleno.interactivead.internal.action.PermissionActivity
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.internal.model.PermissionParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The permission actions share one activity: once it is there, every waiting request is told. */
@RunWith(RobolectricTestRunner::class)
class PermissionRegistryTest {

    @get:Rule
    val action = ActionRule()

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

    @Test
    fun aPermissionNeverAskedForIsAskedFromTheSystem() {
        action.start(ListenerHandle(ActionTypeData(Action.ActionId.NONE, PermissionParams(listOf("camera")))))
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()

        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
        assertEquals(emptyList<String>(), action.recorder.calls)
    }
}
