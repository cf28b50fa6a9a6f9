/*
 * Shows a horizontal row of option buttons for a hero item and reports taps to a listener. init()
 * inflates the data-bound layout, tags each button with its OptionType and attaches one shared
 * click listener. That listener reads the tag and the view model's slide and passes both to the
 * OptionSelectionListener given to setCallback. setOptions shows or hides each button from an
 * OptionButtonLists, keeping overflow entries hidden and showing the MORE button whenever overflow
 * entries exist. cleanUp clears the listener and the view model, so later taps reach no one.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.databinding2.HomeHeroOptionsBinding
import app.resources4.LayoutIds
import com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM
import extensions.getActivity

class HomeHeroOptionsHorizontal : FrameLayout {

    constructor(context: Context): super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle) {
        init()
    }

    /**
     * Stays null until setCallback is called, and while it is null the shared click listener does
     * nothing.
     */
    private var callback: OptionSelectionListener? = null

    /**
     * Stays null until init() inflates the layout, which is why every later use goes through a
     * safe call.
     */
    private var binding: HomeHeroOptionsBinding? = null

    private fun buttonVisibility(type: OptionType, options: OptionButtonLists): Int {
        // A type must be in optionButtons and absent from overFlowButtons to show, so SHARE in
        // both lists gives GONE and SHARE only in optionButtons gives VISIBLE.
        return if (options.optionButtons.contains(type) && !options.overFlowButtons.contains(type)) VISIBLE else GONE
    }

    private fun overflowVisibility(options: OptionButtonLists): Int {
        // The MORE button follows the overflow list alone, so it shows even when MORE itself is
        // not in optionButtons.
        return if (options.overFlowButtons.isNotEmpty()) VISIBLE else GONE
    }

    private fun moreInfoVisibility(options: OptionButtonLists): Int {
        // Unlike the other buttons, MORE_INFO ignores the overflow list and shows whenever
        // optionButtons contains it.
        return if (options.optionButtons.contains(OptionType.MORE_INFO)) VISIBLE else GONE
    }

    /**
     * Kotlin runs property initializers before any secondary constructor body, so this listener
     * already exists when init() attaches it.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener { view ->
        callback?.let {
            // The cast relies on init() having tagged every button that uses this listener with
            // its OptionType.
            val type = view.tag as OptionType
            // The slide is null when no view model is bound, and it is still passed to the
            // listener.
            val slide = binding?.viewModel?.slide
            it.onOptionSelected(type, slide)
        }
    }

    /**
     * After this call, taps are ignored until setCallback supplies a new listener.
     */
    fun cleanUp() {
        callback = null
        binding?.viewModel = null
    }

    fun init() {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated layout directly to this FrameLayout.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.home_hero_options_horizontal, this, true)

        binding?.apply {
            // The host returned by getActivity must be a LifecycleOwner, or this cast throws.
            lifecycleOwner = getActivity(this@HomeHeroOptionsHorizontal) as LifecycleOwner

            // Tagging each button with its own OptionType lets the single shared listener tell
            // which button was pressed.
            for (type in OptionType.values()) {
                when (type) {
                    OptionType.SHARE -> {
                        imgBtShare?.tag = type
                        imgBtShare?.setOnClickListener(clickListener)
                    }
                    OptionType.LIKE -> {
                        ckBoxLike?.tag = type
                        ckBoxLike?.setOnClickListener(clickListener)
                    }
                    OptionType.OPEN_WEBSITE -> {
                        imgBtWebsite?.tag = type
                        imgBtWebsite?.setOnClickListener(clickListener)
                    }
                    OptionType.CALL_US -> {
                        imgBtCallUs?.tag = type
                        imgBtCallUs?.setOnClickListener(clickListener)
                    }
                    OptionType.TEXT_US -> {
                        imgBtTextUs?.tag = type
                        imgBtTextUs?.setOnClickListener(clickListener)
                    }
                    OptionType.MORE -> {
                        imgBtMore?.tag = type
                        imgBtMore?.setOnClickListener(clickListener)
                    }
                    OptionType.EMAIL_US -> {
                        imgBtEmailus?.tag = type
                        imgBtEmailus?.setOnClickListener(clickListener)
                    }
                    OptionType.RECORD_MESSAGE -> {
                        imgBtRecordMessage?.tag = type
                        imgBtRecordMessage?.setOnClickListener(clickListener)
                    }
                    OptionType.WHATS_APP -> {
                        imgBtWhatsApp?.tag = type
                        imgBtWhatsApp?.setOnClickListener(clickListener)
                    }
                    OptionType.MORE_INFO -> {
                        imgBtnMoreInfo?.tag = type
                        imgBtnMoreInfo?.setOnClickListener(clickListener)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setCallback(callback: OptionSelectionListener?) {
        this.callback = callback
    }

    fun setOptions(options: OptionButtonLists) {
        // Any type without a matching button here falls to the empty else branch and leaves the
        // layout unchanged.
        for (type in OptionType.values()) {
            when (type) {
                OptionType.SHARE -> {
                    binding?.imgBtShare?.visibility = buttonVisibility(type, options)
                }
                OptionType.LIKE -> {
                    binding?.ckBoxLike?.visibility = buttonVisibility(type, options)
                }
                OptionType.OPEN_WEBSITE -> {
                    binding?.imgBtWebsite?.visibility = buttonVisibility(type, options)
                }
                OptionType.CALL_US -> {
                    binding?.imgBtCallUs?.visibility = buttonVisibility(type, options)
                }
                OptionType.TEXT_US -> {
                    binding?.imgBtTextUs?.visibility = buttonVisibility(type, options)
                }
                OptionType.MORE -> {
                    binding?.imgBtMore?.visibility = overflowVisibility(options)
                }
                OptionType.EMAIL_US -> {
                    binding?.imgBtEmailus?.visibility = buttonVisibility(type, options)
                }
                OptionType.RECORD_MESSAGE -> {
                    binding?.imgBtRecordMessage?.visibility = buttonVisibility(type, options)
                }
                OptionType.WHATS_APP -> {
                    binding?.imgBtWhatsApp?.visibility = buttonVisibility(type, options)
                }
                OptionType.MORE_INFO -> {
                    val visibility = moreInfoVisibility(options)
                    binding?.imgBtnMoreInfo?.visibility = visibility
                    // The spacer is shown and hidden together with the more-info button.
                    binding?.vwSpacer?.visibility = visibility
                }
                else -> {}
            }
        }
    }

    /**
     * Passing null clears the bound view model, after which taps report a null slide.
     */
    fun setViewModel(viewModel: HomeHeroOptionsVM?) {
        binding?.viewModel = viewModel
    }
}
