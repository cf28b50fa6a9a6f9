package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.BindingAdapters;
import app.color.PrimaryColor;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;
import app.resources4.AttrIds;
import app.resources4.LayoutIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;

/**
 * Binds the tablet-portrait expanded playbar (layout-sw720dp-port/playbar_expanded) to a
 * PlayBarViewModel, the toolbar view model, a primary colour and strings. Bits: 0x1
 * viewModel.isLiveService, 0x2 the included playBarActions, 0x4 viewModel, 0x8 toolbarVM, 0x10
 * primaryColor, 0x20 strings, 0x40 a full invalidation.
 */
public class PlaybarExpandedTabletPortraitBinding extends PlaybarExpandedBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root (index 0) hosts the include of toolbar_common_actions; its binding is stored
        // at index 2.
        sIncludes.setIncludes(0,
                new String[] {"toolbar_common_actions"},
                new int[] {2},
                new int[] {LayoutIds.toolbar_common_actions});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PlaybarExpandedTabletPortraitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the root, 1 the playback type label and 2 the included toolbar actions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PlaybarExpandedTabletPortraitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: 0 is viewModel.isLiveService and 1 the included playBarActions.
        super(bindingComponent, root, 2
                , (ToolbarCommonActionsBinding2) bindings[2]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.playBarActions);
        this.txtVwPlaybackType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        playBarActions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (playBarActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (AttrIds.viewModel == variableId) {
            setViewModel((PhoneAndTabletPlayBarVM) variable);
        }
        else if (AttrIds.toolbarVM == variableId) {
            setToolbarVM((ToolbarViewVM) variable);
        }
        else if (AttrIds.primaryColor == variableId) {
            setPrimaryColor((PrimaryColor) variable);
        }
        else if (AttrIds.strings == variableId) {
            setStrings((Languages.Language.Strings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PhoneAndTabletPlayBarVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setToolbarVM(@Nullable ToolbarViewVM ToolbarVM) {
        this.toolbarVM = ToolbarVM;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(AttrIds.toolbarVM);
        super.requestRebind();
    }

    @Override
    public void setPrimaryColor(@Nullable PrimaryColor PrimaryColor) {
        this.primaryColor = PrimaryColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(AttrIds.primaryColor);
        super.requestRebind();
    }

    @Override
    public void setStrings(@Nullable Languages.Language.Strings Strings) {
        this.strings = Strings;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(AttrIds.strings);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        playBarActions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLiveService((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePlayBarActions((ToolbarCommonActionsBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLiveService(MutableLiveData<java.lang.Boolean> ViewModelIsLiveService, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayBarActions(ToolbarCommonActionsBinding2 PlayBarActions, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhoneAndTabletPlayBarVM viewModel = this.viewModel;
        ToolbarViewVM toolbarVM = this.toolbarVM;
        PrimaryColor primaryColor = this.primaryColor;
        Languages.Language.Strings strings = this.strings;
        java.lang.String primaryColorColor = null;
        boolean viewModelIsLiveService = false;
        java.lang.String playbackType = null;

        if ((dirtyFlags & 0x50L) != 0) {
                if (primaryColor != null) {
                    // read primaryColor.color
                    primaryColorColor = primaryColor.getColor();
                }
        }
        // isLiveService (0x1), viewModel (0x4) and strings (0x20) together pick the label text.
        if ((dirtyFlags & 0x65L) != 0) {
                LiveData<java.lang.Boolean> viewModelIsLiveServiceLiveData = null;
                if (viewModel != null) {
                    // read viewModel.isLiveService
                    viewModelIsLiveServiceLiveData = viewModel.isLiveService();
                }
                updateLiveDataRegistration(0, viewModelIsLiveServiceLiveData);
                if (viewModelIsLiveServiceLiveData != null) {
                    viewModelIsLiveService = ViewDataBinding.safeUnbox(viewModelIsLiveServiceLiveData.getValue());
                }
                if (strings != null) {
                    // read isLiveService ? strings.schedule_programme_onair : strings.schedule_programme_nowplaying
                    playbackType = viewModelIsLiveService ? strings.getSchedule_programme_onair() : strings.getSchedule_programme_nowplaying();
                }
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.playBarActions.setViewModel(toolbarVM);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.playBarActions.setActionColor(primaryColorColor);
            BindingAdapters.setBackgroundColor(this.txtVwPlaybackType, primaryColorColor);
        }
        if ((dirtyFlags & 0x65L) != 0) {

            TextViewBindingAdapter.setText(this.txtVwPlaybackType, playbackType);
        }
        // The included toolbar actions are flushed in the same pass, after their variables are set.
        executeBindingsOn(playBarActions);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isLiveService
        flag 1 (0x2L): playBarActions
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): toolbarVM
        flag 4 (0x10L): primaryColor
        flag 5 (0x20L): strings
        flag 6 (0x40L): null
    flag mapping end*/
}
