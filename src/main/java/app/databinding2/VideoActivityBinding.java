/*
 * Ties the activity_video layout, whose only referenced view is a frame container, to a
 * VideoActivityVM. It offers the usual ways to create the binding: inflate the layout with or
 * without a parent, or attach to an already inflated root. Overloads without a component
 * substitute the default binding component and delegate to the deprecated ones, which hand the
 * layout id to the base class.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.viewmodel.activity.video.VideoActivityVM;
import app.resources4.AppR;

public abstract class VideoActivityBinding extends ViewDataBinding {

    /**
     * Stores the container located in the layout. The field is final, so the same frame serves for
     * the binding's whole life.
     */
    protected VideoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
    }

    /**
     * Null until a subclass assigns it, which is why getViewModel is nullable.
     */
    @Bindable
    protected VideoActivityVM mViewModel;
    @NonNull
    public final FrameLayout frameContainer;

    public abstract void setViewModel(@Nullable VideoActivityVM viewModel);

    @Nullable
    public VideoActivityVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VideoActivityBinding>inflateInternal(inflater, AppR.LayoutResources.activity_video, null, false, component);
    }

    @NonNull
    @Deprecated
    public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoActivityBinding>inflateInternal(inflater, AppR.LayoutResources.activity_video, root, attachToRoot, component);
    }

    /**
     * The view must be the root of an activity_video layout for the cast in the other overload to
     * hold.
     */
    public static VideoActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (VideoActivityBinding)bind(component, view, AppR.LayoutResources.activity_video);
    }
}
