/*
 * Binds a YouTube list item view model to a card holding artwork, a lock icon and a title, and
 * forwards clicks on the card to the view model. Changes are tracked as bits in mDirtyFlags: bit 1
 * when the contentLocked LiveData changes, bit 2 when a new view model is set, bit 4 for a full
 * refresh, and 8/16 and 32/64 record the branch taken for the lock and thumbnail checks.
 * setViewModel, onLiveDataChange and invalidateAll set bits and request a rebind; executeBindings
 * later takes and clears the bits and updates only the views those bits cover. A click reaches
 * _internalCallbackOnClick through the ItemClickListener built in the constructor.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.BindingAdapters;
import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.TextViewBindings;
import app.view3.RoundedCornersBindingAdapter;
import app.binding.images.ImageBindings;
import app.color.PrimaryColor;
import app.resources4.AttrIds;
import callback.ItemClickListener;
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM;
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeItemVM;
import app.youtube2.YouTubeItem2;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;

public class YouTubeItemViewBinding extends YouTubeItemViewBindingBase implements ItemClickListener.ItemClickCallback {

  /**
   * Both tables are null: the layout has no included layouts and no views found by id alone, so
   * mapBindings locates all five views by their binding tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with the full-refresh
   * bit 4.
   */
  private long mDirtyFlags = -1L;
      @NonNull
    private final AIMAspectRatioFrameLayout aspectRatioLayout;
      @NonNull
    private final FrameLayout clickContainer;
      @Nullable
    private final View.OnClickListener onClickListener;

  public YouTubeItemViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings resolves the five tagged views into an array: index 0 aspect-ratio frame, 1
    // click container, 2 artwork, 3 lock icon, 4 title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private YouTubeItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable fields this binding watches, the contentLocked LiveData in
    // slot 0; indexes 2 to 4 become the base-class view fields.
    super(bindingComponent, root, 1
        , (ImageView) bindings[2]
        , (AIMImageView) bindings[3]
        , (AimTextView) bindings[4]
        );
    // Each mapped view has its tag cleared after it is located, and setRootTag then links the root
    // view to this binding.
    this.imgVwArt.setTag(null);
    this.imgVwLockIcon.setTag(null);
    this.aspectRatioLayout = (AIMAspectRatioFrameLayout) bindings[0];
    this.aspectRatioLayout.setTag(null);
    this.clickContainer = (FrameLayout) bindings[1];
    this.clickContainer.setTag(null);
    this.txtVwTitle.setTag(null);
    setRootTag(root);
    // listeners
    onClickListener = new ItemClickListener(this, 1);
    // Sets the full-refresh bit and schedules the first binding pass, so the static setup in
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the pending bits under the same lock the setters use, so a change arriving
    // during this pass sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Float viewModelYouTubeItemVMStyleRssTitleFontSize = null;
    java.lang.String viewModelYouTubeItemVMStyleRssTitleTextColorInverse = null;
    java.lang.String youTubeItem2Title = null;
    java.lang.String youTubeItem2ThumbnailUrl = null;
    java.lang.String youTubeItem2ImageUrl = null;
    java.lang.String thumbUrl = null;
    java.lang.String primaryColorValue = null;
    java.lang.String feedThumbnailImageUrl = null;
    YouTubeItem2 youTubeItem2 = null;
    boolean thumbnailUrlNull = false;
    int lockIconVisibility = 0;
    YouTubeListItemVM viewModel = this.viewModel;
    // Runs when the LiveData, the view model or a full refresh is pending; when only the LiveData
    // changed (bit 1), the inner bit-6 block is skipped and only the lock state is recomputed.
    if ((dirtyFlags & 7L) != 0) {

        // read viewModel.youTubeItemVM
        YouTubeItemVM youTubeItemVM = ((viewModel != null) ? viewModel.getYouTubeItemVM() : null);
        // Style, item, colour and feed values are re-read only when the view model changed or a
        // full refresh is pending, since a lock change cannot affect them.
        if ((dirtyFlags & 6L) != 0) {

                Styles.Style style = null;
                PrimaryColor primaryColor = null;
                Startup.Station.Feed feed = null;
                if (youTubeItemVM != null) {
                    style = youTubeItemVM.getStyle();
                    youTubeItem2 = youTubeItemVM.getItem();
                    primaryColor = youTubeItemVM.getPrimaryColor();
                    feed = youTubeItemVM.getFeed();
                }
                if (style != null) {
                    viewModelYouTubeItemVMStyleRssTitleFontSize = style.getRssTitleFontSize();
                    viewModelYouTubeItemVMStyleRssTitleTextColorInverse = style.getRssTitleTextColorInverse();
                }
                if (youTubeItem2 != null) {
                    youTubeItem2Title = youTubeItem2.getTitle();
                    youTubeItem2ThumbnailUrl = youTubeItem2.getThumbnailUrl();
                }
                primaryColorValue = ((primaryColor != null) ? primaryColor.getColor() : null);
                feedThumbnailImageUrl = ((feed != null) ? feed.getThumbnailImageUrl() : null);
                // read viewModel.youTubeItemVM.item.thumbnailUrl == null
                thumbnailUrlNull = (youTubeItem2ThumbnailUrl == null);
                if(thumbnailUrlNull) {
                        dirtyFlags |= 64L;
                }
                else {
                        dirtyFlags |= 32L;
                }
        }
        // read viewModel.youTubeItemVM.contentLocked
        LiveData contentLocked = ((youTubeItemVM != null) ? youTubeItemVM.getContentLocked() : null);
        // Moves the observation in slot 0 to the current contentLocked LiveData, dropping any
        // earlier one, so later value changes arrive at onFieldChange.
        updateLiveDataRegistration(0, contentLocked);
        // safeUnbox turns a null value, a missing LiveData or a missing view model into false, so
        // the lock icon is then hidden.
        boolean locked = ViewDataBinding.safeUnbox(((contentLocked != null) ? (java.lang.Boolean) contentLocked.getValue() : null));
        if(locked) {
                dirtyFlags |= 16L;
        }
        else {
                dirtyFlags |= 8L;
        }
        // A locked item shows the icon; otherwise it is GONE and takes no layout space.
        lockIconVisibility = locked ? View.VISIBLE : View.GONE;
    }
        // The image URL is read only when the thumbnail URL was null; for example thumbnailUrl
        // null and imageUrl "a.jpg" gives thumbUrl "a.jpg", while thumbnailUrl "t.jpg" gives
        // "t.jpg" and imageUrl is never read.
        if ((dirtyFlags & 64L) != 0 && youTubeItem2 != null) {

                // read viewModel.youTubeItemVM.item.imageUrl
                youTubeItem2ImageUrl = youTubeItem2.getImageUrl();
        }
    if ((dirtyFlags & 6L) != 0) {
        // fall back to the item's image when it has no thumbnail
        thumbUrl = ((thumbnailUrlNull) ? (youTubeItem2ImageUrl) : (youTubeItem2ThumbnailUrl));
    }
    if ((dirtyFlags & 6L) != 0) {

        // The feed's thumbnail URL is passed as the second URL argument next to the item URL; the
        // remaining options are left null.
        ImageBindings.setImageUrl(this.imgVwArt, thumbUrl, feedThumbnailImageUrl, null, null, null, null, null, null, null, null);
        IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, primaryColorValue);
        TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelYouTubeItemVMStyleRssTitleFontSize);
        BindingAdapters.setTextColor(this.txtVwTitle, viewModelYouTubeItemVMStyleRssTitleTextColorInverse);
        TextViewBindingAdapter.setText(this.txtVwTitle, youTubeItem2Title);
    }
    if ((dirtyFlags & 7L) != 0) {

        // Visibility is applied on bits 1, 2 or 4, so a LiveData change alone still updates the
        // icon.
        this.imgVwLockIcon.setVisibility(lockIconVisibility);
    }
    // Runs only for a full refresh: the 1.6 aspect ratio, the click listener and rounded corners
    // do not depend on the view model, so they are set once rather than on every change.
    if ((dirtyFlags & 4L) != 0) {

        this.aspectRatioLayout.setAspectRatio(1.6F);
        this.clickContainer.setOnClickListener(onClickListener);
            RoundedCornersBindingAdapter.setRoundedCorners(this.clickContainer, true, null, null, null);
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces every pending bit with bit 4 alone; since the bit-6 and bit-7 checks both
        // include bit 4, a full refresh still recomputes all values.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero bit means executeBindings has not yet applied a change.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is accepted; any other id returns false without changing state,
    // and a value of the wrong type fails the cast.
    if (AttrIds.viewModel == variableId) {
      setViewModel((YouTubeListItemVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable YouTubeListItemVM ViewModel) {
      // Stores the view model, marks bit 2, notifies observers of this property, and asks for a
      // rebind, so the new values appear on the next pass.
      this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the contentLocked LiveData registered in executeBindings; changes from any other
    // slot are ignored.
    switch (localFieldId) {
        case 0 :
            return onLiveDataChange((MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onLiveDataChange(MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
      switch (fieldId) {
        // Only a whole-object change sets bit 1; returning true tells the base class a rebind is
        // needed, and any other field id returns false.
        case AttrIds._all: {
                synchronized(this) {
                        mDirtyFlags |= 1L;
                }
            return true;
        }
      }
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Reads the view model at click time, so the item selected is whichever model is bound when
    // the click happens; with no model the click does nothing.
    YouTubeListItemVM viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        viewModel.onItemSelected();
    }
  }
}
