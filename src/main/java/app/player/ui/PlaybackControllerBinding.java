/*
 * Abstract binding for the playback controller layout. It holds direct references to a card
 * container, six image buttons, a play button, a controls row and a seek bar, plus one bindable
 * view-model field. A concrete subclass hands those views to the protected constructor and
 * implements setViewModel. Callers get an instance through the static bind or inflate overloads,
 * which all resolve to LayoutIds.tv_playback_controller and use DataBindingUtil's default
 * component when none is given.
 */
package app.player.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMSeekBar;
import com.renvolia.framework.tv.view.view.AIMTVImageButton;
import com.renvolia.framework.tv.view.view.AIMTVPlayButton;

import app.resources7.LayoutIds;
import app.search2.PlaybackViewModel;

public abstract class PlaybackControllerBinding extends ViewDataBinding {

    /**
     * These public final view references are set once in the constructor, so callers reach the
     * views without findViewById. They are non-null by annotation only, since the constructor does
     * not check its arguments.
     */
    @NonNull
    public final CardView cardViewPlaybackController;
    @NonNull
    public final AIMTVImageButton imgBtCustomLeft;
    @NonNull
    public final AIMTVImageButton imgBtCustomRight;
    @NonNull
    public final AIMTVPlayButton imgBtPlay;
    @NonNull
    public final AIMTVImageButton imgBtSeekBack;
    @NonNull
    public final AIMTVImageButton imgBtSeekForward;
    @NonNull
    public final AIMTVImageButton imgBtSkipBack;
    @NonNull
    public final AIMTVImageButton imgBtSkipForward;
    @NonNull
    public final LinearLayout lytPlaybackControls;
    @NonNull
    public final AIMSeekBar seekBar;
    /**
     * Written by the subclass's setViewModel and returned as is by getViewModel. It stays null
     * until a model is set.
     */
    @Bindable
    protected PlaybackViewModel mViewModel;

    protected PlaybackControllerBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardViewPlaybackController, AIMTVImageButton imgBtCustomLeft, AIMTVImageButton imgBtCustomRight, AIMTVPlayButton imgBtPlay, AIMTVImageButton imgBtSeekBack, AIMTVImageButton imgBtSeekForward, AIMTVImageButton imgBtSkipBack, AIMTVImageButton imgBtSkipForward, LinearLayout lytPlaybackControls, AIMSeekBar seekBar) {
        // The local field count passed up tells the base class how many observable slots the
        // subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewPlaybackController = cardViewPlaybackController;
        this.imgBtCustomLeft = imgBtCustomLeft;
        this.imgBtCustomRight = imgBtCustomRight;
        this.imgBtPlay = imgBtPlay;
        this.imgBtSeekBack = imgBtSeekBack;
        this.imgBtSeekForward = imgBtSeekForward;
        this.imgBtSkipBack = imgBtSkipBack;
        this.imgBtSkipForward = imgBtSkipForward;
        this.lytPlaybackControls = lytPlaybackControls;
        this.seekBar = seekBar;
    }

    @Deprecated
    public static PlaybackControllerBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding the base class finds or creates for the view with this layout id,
        // so the view must come from that layout.
        return (PlaybackControllerBinding)bind(component, view, LayoutIds.tv_playback_controller);
    }


    public abstract void setViewModel(@Nullable PlaybackViewModel viewModel);

    @Deprecated
    @NonNull
    public static PlaybackControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, the root still supplies layout params to
        // the inflated view without the view being added to it.
        return inflateInternal(inflater, LayoutIds.tv_playback_controller, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PlaybackControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root, so the layout params declared on the layout's outer view are not
        // applied until the caller adds the view to a parent.
        return inflateInternal(inflater, LayoutIds.tv_playback_controller, null, false, component);
    }

    public static PlaybackControllerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlaybackControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlaybackControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public PlaybackViewModel getViewModel() {
        return mViewModel;
    }
}
