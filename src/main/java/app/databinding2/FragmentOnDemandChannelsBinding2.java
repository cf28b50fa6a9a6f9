/*
 * Binds the on-demand channels screen to a ChannelListViewModel and a LifecycleOwner. The root
 * layout gets the style's background color, and the recycler receives the feature, the channel
 * feed list, the owner and the selection callback. Both views are found by binding tags and kept
 * privately here, so the base class gets only the local field count. Changes set bits in
 * mDirtyFlags (0x1 channels LiveData, 0x2 owner, 0x4 view model, 0x8 full refresh), and
 * executeBindings applies only what those bits reach.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.binding.BindingAdapters;
import app.channelsearch.ChannelListViewModel;
import app.resources4.AttrIds;

import com.renvolia.templateapp.view.view.ODChannelsRecyclerView;

public class FragmentOnDemandChannelsBinding2 extends FragmentOnDemandChannelsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout backgroundLayout;

  @NonNull
  private final ODChannelsRecyclerView recViewChannels;

  public FragmentOnDemandChannelsBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two tagged views: slot 0 is the root layout and slot 1 the recycler.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentOnDemandChannelsBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: the channels LiveData.
    super(bindingComponent, root, 1
        );
    this.backgroundLayout = (android.widget.LinearLayout) bindings[0];
    this.backgroundLayout.setTag(null);
    this.recViewChannels = (com.renvolia.templateapp.view.view.ODChannelsRecyclerView) bindings[1];
    this.recViewChannels.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is in every mask, so it covers any pending partial bits.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (AttrIds.lso == variableId) {
        setLso((LifecycleOwner) variable);
      }
      else if (AttrIds.viewModel == variableId) {
        setViewModel((ChannelListViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setLso(@Nullable LifecycleOwner Lso) {
    // The owner is kept in mLifecycleOwner, which executeBindings reads back as lso.
    this.mLifecycleOwner = Lso;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(AttrIds.lso);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable ChannelListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(AttrIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the channels LiveData registered in executeBindings.
        return onChangeChannels((MutableLiveData<java.util.List<com.renvolia.templateapp.core.startup.Startup.Station.Feed>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeChannels(MutableLiveData<java.util.List<com.renvolia.templateapp.core.startup.Startup.Station.Feed>> ViewModelChannels,
      int fieldId) {
    // Only a whole-object change marks bit 0x1 and asks for a rebind.
    if (fieldId == AttrIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
    androidx.lifecycle.LifecycleOwner lso = mLifecycleOwner;
    java.lang.String viewModelStyleGetPrimaryBackgroundColor = null;
    java.util.List<com.renvolia.templateapp.core.startup.Startup.Station.Feed> viewModelChannelsGetValue = null;
    com.renvolia.templateapp.view.view.ChannelSelectionCallback viewModelChannelListCallback = null;
    com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
    ChannelListViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.util.List<com.renvolia.templateapp.core.startup.Startup.Station.Feed>> viewModelChannels = null;
    com.renvolia.templateapp.core.startup.Startup.Station.Feature viewModelFeature = null;

    if ((dirtyFlags & 0xfL) != 0) {



        // Only a new view model or a full refresh (0xc) can change the style.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                }


                if (viewModelStyle != null) {
                    // read viewModel.style.primaryBackgroundColor
                    viewModelStyleGetPrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                }
        }
        // Mask 0xf includes every bit, so any change, even a new owner, re-reads callback, feature
        // and channels and calls setTracks. Example: a new channel list sets 0x1. 0x1 & 0xc is 0,
        // so the background is kept, while setTracks receives the new list.
        if ((dirtyFlags & 0xfL) != 0) {




                    if (viewModel != null) {
                        // read viewModel.channelListCallback
                        viewModelChannelListCallback = viewModel.getChannelListCallback();
                        // read viewModel.feature
                        viewModelFeature = viewModel.getFeature();
                        // read viewModel.channels
                        viewModelChannels = viewModel.getChannels();
                    }

                // Registers the current channels LiveData as local field 0, so its updates come
                // back through onChangeChannels.
                updateLiveDataRegistration(0, viewModelChannels);


                if (viewModelChannels != null) {
                    // read viewModel.channels.getValue()
                    viewModelChannelsGetValue = viewModelChannels.getValue();
                }
        }
    }
    // batch finished

    if ((dirtyFlags & 0xcL) != 0) {
        BindingAdapters.setBackgroundColor(this.backgroundLayout, viewModelStyleGetPrimaryBackgroundColor);
    }
    if ((dirtyFlags & 0xfL) != 0) {
        // Channels are passed as the LiveData's current value, which is null without a view model
        // or before any value is set.
        com.renvolia.templateapp.view.view.TrackBindings.setTracks(this.recViewChannels, viewModelFeature, viewModelChannelsGetValue, lso, viewModelChannelListCallback, (boolean) true);
    }
  }

}
