package inappnotification

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.Button
import android.widget.LinearLayout
import com.obleno.interactivead.internal.action.Action.ActionId
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.internal.model.InAppButton
import com.obleno.interactivead.internal.model.InAppNotificationParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The in-app notification dialog: its buttons report their action, and malformed colors fall back. */
@RunWith(RobolectricTestRunner::class)
class InAppNotificationViewTest {

    private val clicks = mutableListOf<String>()

    private val listener = object : InAppNotificationListener {
        override fun onButtonClick(buttonIndex: Int) { clicks += "button:$buttonIndex" }
        override fun onDismissButtonClick() { clicks += "dismiss" }
    }

    private val layout = InAppNotificationParams.Layout("#000000", 0.5, "#3E80A4", 1.0, "#4C91B8")

    private fun button(id: ActionId) = InAppButton("Ok", "#FFFFFF", ActionTypeData(id))

    private fun show(params: InAppNotificationParams): InAppNotificationView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return InAppNotificationView(activity, params).apply {
            setListener(listener)
            show()
        }
    }

    private fun InAppNotificationView.click(index: Int) = (buttonContainer.getChildAt(index) as Button).performClick()

    @Test
    fun anActionButtonReportsItsIdAndTheDismissButtonADismiss() {
        val go = button(ActionId.NONE)
        val view = show(InAppNotificationParams(layout, buttons = listOf(go, button(ActionId.IN_APP_NOTIFICATION_DISMISS))))
        view.click(0)
        view.click(1)
        assertEquals(listOf("button:${go.id}", "dismiss"), clicks)
        assertEquals(LinearLayout.HORIZONTAL, view.buttonContainer.orientation)
    }

    @Test
    fun threeButtonsAreStacked() {
        val view = show(InAppNotificationParams(layout, buttons = List(3) { button(ActionId.NONE) }))
        assertEquals(3, view.buttonContainer.childCount)
        assertEquals(LinearLayout.VERTICAL, view.buttonContainer.orientation)
    }

    @Test
    fun malformedColorsFallBackToTheDefaults() {
        val view = show(InAppNotificationParams(layout.copy(backdropColor = "black"), InAppNotificationParams.Title("Hello", "#12345")))
        assertEquals("Hello", view.titleTextView.text.toString())
        assertEquals(Color.WHITE, view.titleTextView.currentTextColor)
        assertEquals(Color.argb(127, 0, 0, 0), (view.notificationContainer.background as ColorDrawable).color)
    }

    @Test
    fun aShortHexColorIsShownAsItsLongForm() {
        val view = show(InAppNotificationParams(layout, InAppNotificationParams.Title("Hello", "#F00")))
        assertEquals(Color.RED, view.titleTextView.currentTextColor)
    }
}
