/*
 * Data-binding setters for TrackPreviewView that pass playback state, progress, progress color and
 * strings on to the view's own methods.
 */
@file:JvmName("TrackPreviewBindings")

package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.core.languages.Languages

@BindingAdapter("playbackState")
fun TrackPreviewView.setPlaybackState(newValue: AIMPlayerEvent.PlaybackState?) {
    // A null state is passed on as UNKNOWN rather than skipped.
    setPlaybackState(newValue ?: AIMPlayerEvent.PlaybackState.UNKNOWN)
}

@BindingAdapter("progress")
fun TrackPreviewView.setProgress(newValue: Int) {
    setProgress(newValue)
}

@BindingAdapter("progressColor")
fun TrackPreviewView.setProgressColor(color: String?) {
    // A string color is converted with toColor; a null string passes null on.
    setProgressColor(color?.toColor())
}

@BindingAdapter("strings")
fun TrackPreviewView.setStrings(strings: Languages.Language.Strings?) {
    if (strings == null) return
    setStrings(strings)
}

/**
 * Shares its attribute with the String overload, and data binding picks one by the bound value's
 * type. A null Int is ignored.
 */
@BindingAdapter("progressColor")
fun TrackPreviewView.setProgressColor(color: Int?) {
    if (color == null) return
    setProgressColor(color)
}
