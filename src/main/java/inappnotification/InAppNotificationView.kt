/*
 * Builds and shows a fullscreen, non-cancelable dialog for an in-app notification: a tinted
 * backdrop around a card that holds a title, optional web media, rich text and one or more
 * buttons. onCreate first builds the whole view tree and sets it as content. It then styles the
 * views from InAppNotificationParams, and any color string that fails the hex pattern is swapped
 * for a fixed default. Media loading and button creation run last. Button taps go through
 * handleButtonClick to a listener held weakly and set through setListener.
 */
package inappnotification

import raltetor.AdLogger
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.obleno.common.log.LogType
import com.obleno.interactivead.internal.action.Action.ActionId
import com.obleno.interactivead.internal.model.InAppButton
import com.obleno.interactivead.internal.model.InAppNotificationParams
import java.lang.ref.WeakReference
import java.util.regex.Pattern

@SuppressLint("ViewConstructor")
internal class InAppNotificationView(activity: Activity, private val params: InAppNotificationParams)
    : Dialog(activity,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen) {

    /**
     * A weak reference, so the dialog does not keep the listener alive; once it is cleared or was
     * never set, taps do nothing.
     */
    private var listenerRef: WeakReference<InAppNotificationListener>? = null
    /**
     * The lateinit views are assigned only in onCreate, so reading them before the dialog is
     * created throws UninitializedPropertyAccessException.
     */
    @VisibleForTesting
    internal lateinit var notificationContainer: LinearLayout
    @VisibleForTesting
    internal lateinit var notificationSmallContainer: LinearLayout
    @VisibleForTesting
    internal lateinit var titleTextView: TextView
    @VisibleForTesting
    internal var mediaWebView: WebView? = null
    @VisibleForTesting
    internal lateinit var contentTextView: TextView
    @VisibleForTesting
    internal lateinit var buttonContainer: LinearLayout

    /**
     * Replaces any earlier listener, and the listener is read only when a button is tapped, so it
     * can be set before or after the dialog is shown.
     */
    fun setListener(listener: InAppNotificationListener) {
        this.listenerRef = WeakReference(listener)
    }

    /**
     * A button with no actionType counts as NONE and is reported through onButtonClick with its
     * id; only IN_APP_NOTIFICATION_DISMISS goes to onDismissButtonClick. Neither branch closes the
     * dialog here.
     */
    private fun handleButtonClick(button: InAppButton, dialog: InAppNotificationView, v: View) {
        val actionId = button.actionType?.id ?: ActionId.NONE
        if (actionId == ActionId.IN_APP_NOTIFICATION_DISMISS) {
            listenerRef?.get()?.onDismissButtonClick()
        } else {
            val buttonId = button.id
            listenerRef?.get()?.onButtonClick(buttonId)
        }
    }

    /**
     * Worked example for the short form: "#A1F" becomes "#AA11FF", because each hex digit is
     * replaced by itself twice while '#' does not match and stays.
     */
    companion object {
        /**
         * The pattern accepts only "#RRGGBB" or "#RGB". Any other value falls back to a default
         * color before parseHexColor runs, so a malformed color in params never throws.
         */
        private val HEX_COLOR_PATTERN: Pattern = Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$")

        /**
         * Color.parseColor takes no "#RGB", so that form is first doubled out to "#RRGGBB".
         */
        private fun parseHexColor(color: String): Int =
            Color.parseColor(if (color.length == 4) color.replace(Regex("[A-Fa-f0-9]")) { it.value + it.value } else color)
        }

    /**
     * The order matters: the views must exist and be set as content before the styling steps,
     * addMediaToContainer and addButtons touch them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Full-size window layout lets the backdrop container cover the whole screen.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Window features must be requested before setContentView, which runs further down;
        // setCancelable(false) stops back presses and outside touches from closing the dialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)

        // Notification container - the fullscreen semi transparent window
        notificationContainer = LinearLayout(context).apply {
            // Padding values are raw pixels, not dp, so the visible backdrop margin around the
            // card varies with screen density.
            setPadding(40, 40, 40, 40)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
            )
            gravity = Gravity.CENTER
        }

        // Small container - the "smaller" window inside which all the useful data is shown
        notificationSmallContainer = LinearLayout(context).apply{
            // The background is looked up by name at runtime in the host package rather than
            // through a compiled R reference; the card is recolored and rounded later only if this
            // drawable turns out to be a GradientDrawable.
            val drawableId = context.resources.getIdentifier(
                "small_container_background",
                "drawable",
                context.packageName
            )
            val backgroundDrawable = ContextCompat.getDrawable(context, drawableId)
            background = backgroundDrawable
            gravity = Gravity.CENTER
            orientation  = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        notificationContainer.addView(notificationSmallContainer)

        // Title TextView
            titleTextView = TextView(context).apply {
                setPadding(10, 40, 10, 20)
                gravity = Gravity.CENTER
            }
            try {
                // WebView for media
                mediaWebView = WebView(context)
            } catch (e: Exception) {
                AdLogger.log(LogType.e, "InAppNotificationView", "Webview missing! Exception: $e")
            }
            // Layout params and margins are applied only when the WebView was created.
            mediaWebView?.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(50, 20, 50, 20)
            }
        // TextView for the rich text content
            contentTextView = TextView(context).apply {
                setPadding(50, 20, 50, 40)
            }

        // Adding these in proper order(title, media, text, button)
        buttonContainer = LinearLayout(context)
        // Children are added in display order: title, media if present, rich text, then buttons.
        notificationSmallContainer.addView(titleTextView)

        if (mediaWebView is WebView) {
            notificationSmallContainer.addView(mediaWebView)
        }
            notificationSmallContainer.addView(contentTextView)
        notificationSmallContainer.addView(buttonContainer)
        setContentView(notificationContainer)


        //Manage colors for backdrop and container
        val backdropColor = params.layout.backdropColor
        // The alpha is scaled from 0..1 to 0..255, e.g. 0.5 gives (255 * 0.5).toInt() = 127; a
        // result outside 0..255 makes setAlphaComponent throw.
        val backdropAlpha = params.layout.backdropAlpha
        val parsedBackdropColor = parseHexColor(
            if (HEX_COLOR_PATTERN.matcher(backdropColor).matches()) backdropColor else "#000000"
        )
        val coloredBackdrop = ColorUtils.setAlphaComponent(parsedBackdropColor, (255 * backdropAlpha).toInt())
        notificationContainer.setBackgroundColor(coloredBackdrop)

        val layoutColor = params.layout.backgroundColor
        val layoutAlpha = params.layout.alpha
        val parsedlayoutColor = parseHexColor(
            if (HEX_COLOR_PATTERN.matcher(layoutColor).matches()) layoutColor else "#3E80A4"
        )
        val coloredLayout = ColorUtils.setAlphaComponent(parsedlayoutColor, (255 * layoutAlpha).toInt())

        val layoutBorderColor = params.layout.borderColor
        // The border string is only validated here; it is parsed later, inside setStroke.
        val parsedlayoutBorderColor = if (HEX_COLOR_PATTERN.matcher(layoutBorderColor).matches()) layoutBorderColor else "#4C91B8"
        val smallContainer = notificationSmallContainer
        val smallContainerBackground = smallContainer.background

        // With any other drawable type, the layout's color, alpha, corner and border params are
        // ignored and the drawable keeps its own look.
        if (smallContainerBackground is GradientDrawable) {
            val cornerRadius = params.layout.roundCorners.toFloat()

            smallContainerBackground.apply {
                setColor(coloredLayout)
                this.cornerRadius = cornerRadius
                // A missing border width gives a zero-width stroke.
                val borderWidthInPixels = params.layout.borderWidth?.toInt() ?: 0
                setStroke(borderWidthInPixels, parseHexColor(parsedlayoutBorderColor))
            }
        }
        //Title
        params.title?.let { title ->
            titleTextView.text = title.text

            val titleColor = title.color
            val parsedTitleColor = if (HEX_COLOR_PATTERN.matcher(titleColor).matches()) titleColor else "#FFFFFF"
            titleTextView.setTextColor(parseHexColor(parsedTitleColor))
        }
        //Media
        addMediaToContainer()
        //InAppRichText
        params.inAppText?.let { richtext ->
            contentTextView.visibility = View.VISIBLE
            contentTextView.text = richtext.content

            contentTextView.textSize = richtext.size.toFloat()

            val textColor = richtext.color
            val parsedTextColor = if (HEX_COLOR_PATTERN.matcher(textColor).matches()) textColor else "#FFFFFF"
            contentTextView.setTextColor(parseHexColor(parsedTextColor))

            // Matching is exact and case-sensitive, so "Left" or an unknown value falls to
            // FILL_HORIZONTAL.
            contentTextView.gravity = when (richtext.alignment) {
                "left" -> Gravity.START
                "center" -> Gravity.CENTER
                "right" -> Gravity.END
                else -> Gravity.FILL_HORIZONTAL
            }
        } 

        //Buttons
        addButtons()
    }

    /**
     * Builds one Button per params.buttons entry and styles its border, text color and rounded
     * corners by its position. It then lays the buttons out with equal weights in a row for up to
     * two buttons or a column for three or more. removeAllViews at the start keeps a repeated call
     * from adding duplicate buttons.
     */
    private fun addButtons() {
        val buttons: MutableList<Button> = mutableListOf()

        buttonContainer.removeAllViews()

        for((index, button) in params.buttons.withIndex()){
            val btn = Button(context).apply{
                text = button.text
                val buttonpadding = 45
                val identifier = context.resources.getIdentifier("button_background", "drawable", context.packageName)
                val drawable = ContextCompat.getDrawable(context, identifier)
                if (drawable is GradientDrawable){
                    // Radii pairs run top-left, top-right, bottom-right, bottom-left, and only
                    // bottom corners that touch the card's edge are rounded. With two buttons,
                    // index 0 gets [0,0,0,0,0,0,r,r] and index 1 gets [0,0,0,0,r,r,0,0]; a single
                    // button rounds only its bottom-left corner; with three or more stacked
                    // buttons only the last gets both bottom corners.
                    val cornerRadius = params.layout.roundCorners.toFloat()
                    // A border color that fails the pattern falls back to the same default as the
                    // container border.
                    drawable.setStroke(1,parseHexColor(if (HEX_COLOR_PATTERN.matcher(params.layout.borderColor).matches()) params.layout.borderColor else "#4C91B8"))

                    //Manage corners
                    if (params.buttons.size > 2) {
                        // If more than 2 buttons, add bottom left and bottom right corners
                        // Set individual corner radii for the last button.
                        if (index == params.buttons.size - 1) {
                            // mutate() gives this drawable its own state before cornerRadii
                            // changes, so one button's radii are not shared with other drawables
                            // loaded from the same resource.
                            val radii = floatArrayOf(
                                0f, 0f, // top left
                                0f, 0f, // top right
                                cornerRadius, cornerRadius, // bottom right
                                cornerRadius, cornerRadius  // bottom left
                            )
                            (drawable.mutate() as GradientDrawable).cornerRadii = radii
                        }
                    } else { // 1 or 2 buttons
                        if (index == 0) {// if it's the first element set bottom left corner
                            val radii = floatArrayOf(
                                0f, 0f,
                                0f, 0f,
                                0f, 0f,
                                cornerRadius, cornerRadius
                            )
                            (drawable.mutate() as GradientDrawable).cornerRadii = radii
                        } else if (index == 1){ // if it's the second element set bottom right corner
                            val radii = floatArrayOf(
                                0f, 0f, 0f, 0f,
                                cornerRadius, cornerRadius,
                                0f, 0f
                            )
                            (drawable.mutate() as GradientDrawable).cornerRadii = radii
                        }
                    }
                }
                // A drawable that is not a GradientDrawable is still used, only without the stroke
                // or radii.
                background = drawable

                // Set padding for the button
                setPadding(buttonpadding, buttonpadding, buttonpadding, buttonpadding)

                val buttonTextColor = button.color
                val parsedButtonTextColor = if (HEX_COLOR_PATTERN.matcher(buttonTextColor).matches()) buttonTextColor else "#FFFFFF"
                setTextColor(parseHexColor(parsedButtonTextColor))

                // Set OnClickListener to the button
                setOnClickListener{ view ->
                    handleButtonClick(button, this@InAppNotificationView, view)
                }
            }
            buttons.add(btn)
        }
        // weightSum equals the button count and each button has weight 1, so they split the space
        // equally; with no buttons the container stays empty.
        buttonContainer.weightSum = buttons.size.toFloat()
        // The row-or-column threshold matches the corner logic above, which rounds by index for
        // one or two buttons and only the last button for three or more.
        buttonContainer.orientation = if (buttons.size < 3) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        // One LayoutParams instance is shared by every button, which works because all of them
        // need the same size and weight.
        val buttonLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT,
            1.0f // Equal weight for each button
        )
        buttons.forEach { button ->
            button.layoutParams = buttonLayoutParams
            buttonContainer.addView(button)
        }
    }

    /**
     * Internal for tests, and a no-op when the WebView is null or params carry no media or no URL.
     */
    @VisibleForTesting
    internal fun addMediaToContainer() {
        mediaWebView?.let { webView ->
            webView.settings.apply {
                // Together these settings zoom the page out so its content fits the WebView's
                // width.
                loadWithOverviewMode = true
                useWideViewPort = true
            }
            // Setting a WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an external browser.
            mediaWebView?.webViewClient = WebViewClient()
                params.media?.let { media ->
                    try {
                        val url = media.url
                        if (url != null) {
                            mediaWebView?.loadUrl(url)
                        }
                    } catch (e: Exception) {
                        // Media is optional; a failed load is ignored
            }
        }
        }
    }
}
