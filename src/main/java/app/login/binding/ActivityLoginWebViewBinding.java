/*
 * Data binding for the login web-view screen: it maps five views from the inflated layout,
 * observes two LiveData values of a LoginViewModel and pushes them into those views. A long bit
 * mask records what changed: 0x1 the showWebView LiveData, 0x2 the version LiveData, 0x4 a new
 * view model, 0x8 full invalidation. setViewModel, the LiveData change callbacks and invalidateAll
 * set bits and request a rebind. executeBindings later takes and clears the mask and updates only
 * the views whose inputs have a bit set.
 */
package app.login.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.templateapp.ninessologin.BR;

import app.login5.LoginWebCallback;
import app.login5.LoginWebViewBindingsKt;
import app.ssologin.LoginViewModel;

public class ActivityLoginWebViewBinding extends LoginWebViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The progress bar is resolved by its view id into slot 4 of the array that mapBindings
        // fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renvolia.templateapp.ninessologin.ViewIds.progress, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout containerLayout;
    @NonNull
    private final com.renvolia.templateapp.ninessologin.view.view.LoginWebView webView;

    /**
     * Starts with every bit set so nothing counts as clean before the first pass; the
     * constructor's invalidateAll then replaces it with 0x8.
     */
    private long dirtyFlags = -1L;

    public ActivityLoginWebViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLoginWebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved for the LiveData observations registered in
        // executeBindings under ids 0 (showWebView) and 1 (version); slot 2 is the version text
        // view and slot 4 the progress bar.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.RelativeLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.webView = (com.renvolia.templateapp.ninessologin.view.view.LoginWebView) bindings[3];
        this.webView.setTag(null);
        this.txtVersion.setTag(null);

        setRootTag(root);
        // Invalidating here makes the first pass set every bound view, even if no view model is
        // ever assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so bits set by another thread during this pass survive
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelShowWebViewViewVisibleViewGone = 0;
        int viewModelShowWebViewViewGoneViewVisible = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowWebView = null;
        boolean viewModelShowWebViewGetValue = false;
        LoginWebCallback viewModelCallback = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelVersion = null;
        java.lang.String viewModelVersionGetValue = null;
        LoginViewModel viewModel = this.mViewModel;

        // 0xf is the union of the four change bits; with none set, no view model property is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers a showWebView change, a new view model and full invalidation. safeUnbox
            // turns a null value into false, so with no view model the container is shown and the
            // web view hidden.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel != null ? viewModel.showWebView : null
                    viewModelShowWebView = ((viewModel != null) ? viewModel.getShowWebView(): null);

                    // Re-registering id 0 on each pass moves the observer to the current LiveData,
                    // or drops it when the view model is null.
                    updateLiveDataRegistration(0, viewModelShowWebView);


                    // read ViewDataBinding.safeUnbox(viewModel != null ? viewModel.showWebView.value : null)
                    viewModelShowWebViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelShowWebView != null) ? viewModelShowWebView.getValue(): null));
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelShowWebViewGetValue) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewModel.showWebView.value) ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelShowWebViewViewVisibleViewGone = ((viewModelShowWebViewGetValue) ? android.view.View.VISIBLE : android.view.View.GONE);
                    // read ViewDataBinding.safeUnbox(viewModel.showWebView.value) ? android.view.View.GONE : android.view.View.VISIBLE
                    viewModelShowWebViewViewGoneViewVisible = ((viewModelShowWebViewGetValue) ? android.view.View.GONE : android.view.View.VISIBLE);
            }
            // The callback is read through a plain getter, not LiveData, so only a new view model
            // or full invalidation (mask 0xc) reads it again.
            if ((dirtyFlags & 0xcL) != 0) {

                    // read viewModel != null ? viewModel.callback : null
                    viewModelCallback = ((viewModel != null) ? viewModel.getCallback(): null);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel != null ? viewModel.version : null
                    viewModelVersion = ((viewModel != null) ? viewModel.getVersion(): null);

                    // Id 1 ties this LiveData to onChangeVersion; mask 0xe adds the version-change
                    // bit 0x2 to the view-model and invalidation bits.
                    updateLiveDataRegistration(1, viewModelVersion);


                    // read viewModel != null ? viewModel.version.value : null
                    viewModelVersionGetValue = ((viewModelVersion != null) ? viewModelVersion.getValue(): null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // The two views always take opposite states: true shows the web view and hides the
            // container, and false does the reverse.
            this.containerLayout.setVisibility(viewModelShowWebViewViewGoneViewVisible);
            this.webView.setVisibility(viewModelShowWebViewViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Receives a null callback when no view model is set.
            LoginWebViewBindingsKt.startCallback(this.webView, viewModelCallback);
        }
        // Example: a change to version alone leaves mask 0x2, so the 0xd and 0xc tests give zero
        // and only this text is reset; a new view model (0x4) passes all three tests.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVersion, viewModelVersionGetValue);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including one set after the last pass began, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 alone passes every mask test in executeBindings, so
            // other bits would add nothing.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel variable id is accepted; any other id returns false, and the cast
        // throws if an object that is not a LoginViewModel arrives under this id.
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        // The field is set before the dirty bit and the rebind request, so the pass they trigger
        // reads the new view model.
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the ids passed to updateLiveDataRegistration; returning true tells
        // ViewDataBinding the binding is dirty and needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeShowWebView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowWebView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowWebView, int fieldId) {
        // Only the whole-object change id counts; any other field id leaves the mask unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVersion(androidx.lifecycle.MutableLiveData<java.lang.String> Version, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
