package com.renvolia.framework.tv.view.view

import android.Manifest
import android.content.Context
import android.speech.SpeechRecognizer
import android.util.AttributeSet
import android.view.View
import androidx.leanback.widget.SearchBar
import app.lifecycle.AppLifecycleManager
import app.permission.PermissionRationaleText
import app.permission.PermissionRequest
import app.permission.PermissionRequestCallback
import app.permissions2.PermissionRequester
import app.resource.Disposable
import app.resources7.ViewIds
import tvbinding.SearchBarCallback

/**
 * Implementation of [SearchBar] to handle search query
 * and voice search.
 */

class AIMTVSearchBar : SearchBar, SearchBar.SearchBarPermissionListener,
    PermissionRequestCallback, SearchBar.SearchBarListener {

    // -------------------------------------------------------------------------
    // region [Private Properties]
    // -------------------------------------------------------------------------

    /** The [AppLifecycleManager] */
    private var lifecycleManager: AppLifecycleManager? = null

    /** The [PermissionRationaleText] */
    private var permissionRationale: PermissionRationaleText? = null

    /** Flag to indicate that recognition was requested while the search bar was hidden */
    private var recognitionPending = false

    /** Flag to indicate if the search bar has been hidden to prevent listening for audio */
    private var hidden = false

    /** The [SearchBar.SearchBarListener] search events are forwarded to */
    private var listener: SearchBar.SearchBarListener? = null

    // endregion Private Properties
    // -------------------------------------------------------------------------
    
    
    
    
    
    // -------------------------------------------------------------------------
    // region [POJO]
    // -------------------------------------------------------------------------

    /** The [SpeechRecognizer] */
    private var speechRecognizer: SpeechRecognizer? = null

    /** Creates a new [SpeechRecognizer] if needed and sets it on the [SearchBar] */
    private fun ensureSpeechRecognizer() {
        // Creates at most one recognizer; repeated calls while it exists do nothing.
        if (speechRecognizer == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
            setSpeechRecognizer(speechRecognizer)
        }
    }

    /** Disables the voice search */
    private fun suspendRecognition() {
        hidden = true
        releaseSpeechRecognizer()
    }

    /** Resume/start voice search */
    private fun resumeRecognition() {
        hidden = false
        ensureSpeechRecognizer()
        // A request made while hidden is replayed once here and then cleared.
        if (recognitionPending) {
            recognitionPending = false
            startRecognition()
        } else {
            // Without a pending request, any recognition left over is stopped when the bar becomes
            // visible.
            stopRecognition()
        }
    }

    /** Clean up and close the [SpeechRecognizer], removing it from the [SearchBar] */
    private fun releaseSpeechRecognizer() {
        if (speechRecognizer != null) {
            // Detached from the SearchBar before destroy so the bar no longer refers to a
            // destroyed recognizer.
            setSpeechRecognizer(null)
            speechRecognizer?.destroy()
            speechRecognizer = null
        }
    }

    /** Clean up this [SearchBar] */
    fun cleanUp() {
        lifecycleManager = null
        permissionRationale = null
        // Listeners are cleared so the SearchBar stops calling back into this view after clean up.
        setPermissionListener(null)
        setSearchBarListener(null)
    }

    /** Called from a constructor to initialise this [SearchBar] */
    fun init() {

    }

    /** Show or hide the voice search button, focusing the text editor when hidden */
    fun showVoiceSearchButton(show: Boolean) {
        findViewById<View>(ViewIds.lb_search_bar_speech_orb)?.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) {
            findViewById<View>(ViewIds.lb_search_text_editor)?.requestFocus()
        }
    }

    /** Start voice search, or defer it until the search bar is visible again */
    override fun startRecognition() {
        // While hidden there is no recognizer, so the request is only remembered and runs on the
        // next resume.
        if (hidden) {
            recognitionPending = true
            return
        }
        super.startRecognition()
    }

    // endregion POJO
    // -------------------------------------------------------------------------





    // -------------------------------------------------------------------------
    // region [SearchBarListener Implementation]
    // -------------------------------------------------------------------------

    override fun onKeyboardDismiss(query: String?) {
        listener?.onKeyboardDismiss(query)
    }

    override fun onSearchQueryChange(query: String?) {
        listener?.onSearchQueryChange(query)
    }

    override fun onSearchQuerySubmit(query: String?) {
        listener?.onSearchQuerySubmit(query)
    }

    // endregion SearchBarListener Implementation
    // -------------------------------------------------------------------------
   




    // -------------------------------------------------------------------------
    // region [SearchBarPermissionListener Implementation]
    // -------------------------------------------------------------------------

    override fun requestAudioPermission() {
        // Does nothing unless the three-argument init has set a lifecycle manager with a current
        // activity.
        lifecycleManager?.currentActivity?.also { activity ->
            lifecycleManager?.also { manager ->
                PermissionRequester.requestPermission(
                    activity = activity,
                    permissionRequest = PermissionRequest(
                        appLifecycleManager = manager,
                        permissions = listOf(Manifest.permission.RECORD_AUDIO),
                        permissionsRational = permissionRationale,
                        callback = this
                    )
                )
            }
        }
    }

    // endregion SearchBarPermissionListener Implementation
    // -------------------------------------------------------------------------
    
    
    
    
    
    // -------------------------------------------------------------------------
    // region [PermissionRequestCallback Implementation]
    // -------------------------------------------------------------------------

    override fun onPermissionRequestComplete(granted: Boolean) {
        // A denied permission leaves recognition off; nothing is retried.
        if (granted) {
            startRecognition()
        }
    }

    // endregion PermissionRequestCallback Implementation
    // -------------------------------------------------------------------------
    
    
    
    
    
    // -------------------------------------------------------------------------
    // region [Lifecycle]
    // -------------------------------------------------------------------------

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        // The recognizer exists only while visible: it is released on hide and recreated on show.
        if (isVisible) resumeRecognition() else suspendRecognition()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }

    // endregion Lifecycle
    // -------------------------------------------------------------------------
    
    
    
    
    
    // -------------------------------------------------------------------------
    // region [Init]
    // -------------------------------------------------------------------------

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    /**
     * Initialized the [AIMTVSearchBar]
     */
    fun init(lifecycleManager: AppLifecycleManager,
             permissionRationale: PermissionRationaleText,
             listener: SearchBarCallback) {

        this.lifecycleManager = lifecycleManager
        this.permissionRationale = permissionRationale
        this.listener = listener

        setPermissionListener(this)
        setSearchBarListener(this)

        // The listener owns this bar's clean up; disposing it drops the references and listeners
        // set above.
        listener.acquire(
            object : Disposable {
                override fun dispose() {
                    cleanUp()
                }
            }
        )

    }

    // endregion Init
    // -------------------------------------------------------------------------





}
