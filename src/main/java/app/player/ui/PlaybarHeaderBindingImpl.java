/*
 * Binds the playbar header: it maps the layout's views into fields, observes eleven LiveData
 * values reached through PlaybarScreenViewModel, its PlaybarViewModel and the
 * PlayableItemViewModel beneath that, and writes them into the views. A LiveData change or a new
 * view model only sets bits in dirtyFlags and asks the base class for a rebind; executeBindings
 * later takes and clears those bits, re-reads just the expressions whose masks they touch, and
 * applies the results. Four click listeners route taps back through _internalCallbackOnClick to
 * the current view model. Setters, change handlers and executeBindings update dirtyFlags only
 * while holding the binding's own lock.
 */
package app.player.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.PlayButtonBindings;
import app.binding.adapters.ProgressBarBindings;
import app.view2.IndexedClickListener;
import app.search2.PlaybarScreenViewModel;
import playbar.PlaybarViewModel;
import player.PlayableItemViewModel;
import app.resources7.BindingVariables;
import app.resources7.ViewIds;
import tvbinding.NowPlayingBindingsKt;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.view.AIMProgressBar;
import com.renvolia.framework.tv.view.view.AIMTVImageButton;
import com.renvolia.framework.tv.view.view.AIMTVNowPlayingView;
import com.renvolia.framework.tv.view.view.AIMTVPlayButton;

public class PlaybarHeaderBindingImpl extends PlaybarHeaderBinding implements IndexedClickListener.ClickCallback {

  /**
   * No included layouts, so mapBindings receives null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views found by id rather than by binding tag, each paired with its slot in the bindings array:
   * spaceMenu lands at 8 and lytPlaybackControls at 9, matching the casts in the private
   * constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.spaceMenu, 8);
    sViewsWithIds.put(ViewIds.lytPlaybackControls, 9);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * The now playing view and both progress views are private to this subclass; only
   * executeBindings writes to them.
   */
  @NonNull
  private final AIMTVNowPlayingView nowPlayingView;

  @NonNull
  private final CircularProgressIndicator progressIndicator;

  @NonNull
  private final AIMProgressBar progressBar;

  /**
   * Created once in the constructor and attached to the buttons only in a pass that sees bit
   * 0x1000.
   */
  @Nullable
  private final android.view.View.OnClickListener rightCustomClickListener;

  @Nullable
  private final android.view.View.OnClickListener leftCustomClickListener;

  @Nullable
  private final android.view.View.OnClickListener searchClickListener;

  @Nullable
  private final android.view.View.OnClickListener playClickListener;

  // Stores the binding's dirty state
  private long dirtyFlags = -1;

  /**
   * Entry point used by the library: mapBindings fills a 10-slot array, indices 0 to 9, from the
   * root views before the private constructor casts each slot.
   */
  public PlaybarHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
  }

  private PlaybarHeaderBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // 11 is the number of LiveData slots, 0 to 10, handled in onFieldChange; slots 3, 7, 6, 9, 1
    // and 8 of the bindings array feed the abstract class's view fields.
    super(bindingComponent, roots[0], 11, (AIMTVImageButton) bindings[3],
        (AIMTVImageButton) bindings[7], (AIMTVPlayButton) bindings[6],
        (LinearLayout) bindings[9], (AIMTVImageButton) bindings[1],
        (Space) bindings[8]);

    // Each mapped view's tag is reset to null once its reference is held in a field.
    this.imgBtCustomLeft.setTag(null);
    this.imgBtCustomRight.setTag(null);
    this.imgBtPlay.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nowPlayingView = (AIMTVNowPlayingView) bindings[2];
    this.nowPlayingView.setTag(null);
    this.progressIndicator = (CircularProgressIndicator) bindings[4];
    this.progressIndicator.setTag(null);
    this.progressBar = (AIMProgressBar) bindings[5];
    this.progressBar.setTag(null);
    this.search.setTag(null);

    // Associates the root views with this binding so a later lookup on the same root finds it.
    setRootTag(roots);

    // callback ids: 1 search, 2 left custom button, 3 play, 4 right custom button
    this.rightCustomClickListener = new IndexedClickListener(this, 4);
    this.leftCustomClickListener = new IndexedClickListener(this, 2);
    this.searchClickListener = new IndexedClickListener(this, 1);
    this.playClickListener = new IndexedClickListener(this, 3);

    // Called last so every field the first pass uses is already assigned; bit 0x1000 makes that
    // first pass rebind every view and attach the click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment rather than OR: 0x1000 alone stands for everything, so earlier bits, including
      // the -1 from the field initializer, are replaced.
      dirtyFlags = 4096;
    }
    // The actual view writes happen in a later executeBindings pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, including one from a change that arrived after the last pass, counts as
      // pending.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the viewModel id is handled; any other id returns false so the caller learns the
    // variable does not belong to this layout.
    boolean variableSet = true;
    if (BindingVariables.viewModel == variableId) {
      setViewModel((PlaybarScreenViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PlaybarScreenViewModel viewModel) {
    // Stored before taking the lock; the lock guards only dirtyFlags.
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 0x800 is part of every field-derived mask in executeBindings, so a new model makes
      // every expression re-read through it and every LiveData registration move to the new
      // objects.
      dirtyFlags |= 0x800L;
    }
    // Notifies observers of the @Bindable property before the rebind is requested.
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so these
    // cases must match those calls: 0 canPause, 1 art error resource, 2 right button, 3 left
    // button, 4 player state, 5 canSeek, 6 art URL, 7 art error URL, 8 title, 9 progress, 10
    // subtitle. An unknown slot returns false and triggers nothing.
    switch (localFieldId) {
      case 0:
        return onChangeCanPause((MutableLiveData<Boolean>) object, fieldId);
      case 1:
        return onChangeArtImageErrorRes((MutableLiveData<Integer>) object, fieldId);
      case 2:
        return onChangeCustomButtonRightVisible((MutableLiveData<Boolean>) object, fieldId);
      case 3:
        return onChangeCustomButtonLeftVisible((MutableLiveData<Boolean>) object, fieldId);
      case 4:
        return onChangePlayerState((MutableLiveData<AIMPlayerEvent.PlaybackState>) object, fieldId);
      case 5:
        return onChangeCanSeek((MutableLiveData<Boolean>) object, fieldId);
      case 6:
        return onChangeArtImageUrl((MutableLiveData<String>) object, fieldId);
      case 7:
        return onChangeArtImageErrorUrl((MutableLiveData<String>) object, fieldId);
      case 8:
        return onChangeTitle((MutableLiveData<String>) object, fieldId);
      case 9:
        return onChangeProgress((MutableLiveData<Integer>) object, fieldId);
      case 10:
        return onChangeSubTitle((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeCanPause(MutableLiveData<Boolean> CanPause, int fieldId) {
    // Each handler maps its slot to bit 1 << slot, here slot 0 to 0x1 and on up to slot 10 at
    // 0x400. Only the _all field id marks the value dirty; returning true lets the base class
    // request a rebind, while false leaves the views untouched.
    if (fieldId == BindingVariables._all) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeArtImageErrorRes(MutableLiveData<Integer> ArtImageErrorRes, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCustomButtonRightVisible(MutableLiveData<Boolean> CustomButtonRightVisible,
      int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCustomButtonLeftVisible(MutableLiveData<Boolean> CustomButtonLeftVisible,
      int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangePlayerState(MutableLiveData<AIMPlayerEvent.PlaybackState> PlayerState,
      int fieldId) {
    // A state change sets 0x10, which falls inside the play button, buffering spinner and progress
    // ring masks of executeBindings.
    if (fieldId == BindingVariables._all) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCanSeek(MutableLiveData<Boolean> CanSeek, int fieldId) {
    // Bit 0x20 is inside the 0x1830 mask, so a canSeek change also re-reads the player state
    // before deciding whether seeking matters.
    if (fieldId == BindingVariables._all) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeArtImageUrl(MutableLiveData<String> ArtImageUrl, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeArtImageErrorUrl(MutableLiveData<String> ArtImageErrorUrl, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized (this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeTitle(MutableLiveData<String> Title, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized (this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeProgress(MutableLiveData<Integer> Progress, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized (this) {
        dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSubTitle(MutableLiveData<String> SubTitle, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized (this) {
        dirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so a change arriving mid-pass sets a fresh bit
    // and is kept for another pass rather than lost. Bits 0x2000 and above are set only on this
    // local copy, to record which side of each condition was taken.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The model is read once so the whole pass works on one object even if setViewModel runs
    // meanwhile. Locals start as null, false or 0, which is what a view receives when a link in
    // the model chain is missing.
    PlaybarScreenViewModel viewModel = mViewModel;
    LiveData<Boolean> CustomButtonRightVisible = null;
    Boolean CustomButtonRightVisible1 = null;
    boolean safeUnboxCustomButtonRightVisible = false;
    int CustomButtonRightVisibleViewVISIBLEViewGONE = 0;
    LiveData<Boolean> CustomButtonLeftVisible = null;
    Boolean CustomButtonLeftVisible1 = null;
    boolean safeUnboxCustomButtonLeftVisible = false;
    int CustomButtonLeftVisibleViewVISIBLEViewGONE = 0;
    PlaybarViewModel playbarVM = null;
    LiveData<Integer> ArtImageErrorRes = null;
    Integer ArtImageErrorRes1 = null;
    LiveData<String> ArtImageUrl = null;
    String ArtImageUrl1 = null;
    LiveData<String> ArtImageErrorUrl = null;
    String ArtImageErrorUrl1 = null;
    LiveData<String> Title = null;
    String Title1 = null;
    LiveData<String> SubTitle = null;
    String SubTitle1 = null;
    PlayableItemViewModel playableItemVM = null;
    LiveData<Boolean> CanPause = null;
    Boolean CanPause1 = null;
    boolean safeUnboxCanPause = false;
    LiveData<AIMPlayerEvent.PlaybackState> PlayerState = null;
    AIMPlayerEvent.PlaybackState value = null;
    boolean playerStatePlaying = false;
    boolean playerStateBuffering = false;
    int playerStateBufferingViewVISIBLEViewINVISIBLE = 0;
    LiveData<Integer> Progress = null;
    Integer Progress1 = null;
    int safeUnboxProgress = 0;
    boolean playerStatePaused = false;
    boolean playerStatePlayingOrPaused = false;
    LiveData<Boolean> CanSeek = null;
    Boolean CanSeek1 = null;
    boolean safeUnboxCanSeek = false;
    boolean playerStatePlayingOrPausedAndCanSeek = false;
    int playerStatePlayingOrPausedAndCanSeekViewVISIBLEViewGONE = 0;

    // Bits 0x1 to 0x1000 are the thirteen inputs: slots 0 to 10, 0x800 for the model and 0x1000
    // for invalidateAll.
    if ((dirtyFlags & 0x1fffL) != 0) {

      // 0x1804 covers the right button's LiveData, the model and invalidateAll.
      if ((dirtyFlags & 0x1804L) != 0) {

        if (viewModel != null) {
          // read viewModel.customButtonRightVisible
          CustomButtonRightVisible = viewModel.getCustomButtonRightVisible();
        }
        // Registering even a null LiveData moves the slot off whatever a previous model supplied.
        updateLiveDataRegistration(2, CustomButtonRightVisible);

        if (CustomButtonRightVisible != null) {
          CustomButtonRightVisible1 = CustomButtonRightVisible.getValue();
        }

        // safeUnbox turns a null Boolean into false, so a missing or unset value hides the button
        // with GONE.
        safeUnboxCustomButtonRightVisible = ViewDataBinding.safeUnbox(CustomButtonRightVisible1);
        if ((dirtyFlags & 0x1804L) != 0) {
          if (safeUnboxCustomButtonRightVisible) {
            dirtyFlags |= 0x100000L;
          } else {
            dirtyFlags |= 0x80000L;
          }
        }

        CustomButtonRightVisibleViewVISIBLEViewGONE = safeUnboxCustomButtonRightVisible ? View.VISIBLE : View.GONE;
      }

      if ((dirtyFlags & 0x1808L) != 0) {

        if (viewModel != null) {
          // read viewModel.customButtonLeftVisible
          CustomButtonLeftVisible = viewModel.getCustomButtonLeftVisible();
        }
        updateLiveDataRegistration(3, CustomButtonLeftVisible);

        if (CustomButtonLeftVisible != null) {
          CustomButtonLeftVisible1 = CustomButtonLeftVisible.getValue();
        }

        safeUnboxCustomButtonLeftVisible = ViewDataBinding.safeUnbox(CustomButtonLeftVisible1);
        if ((dirtyFlags & 0x1808L) != 0) {
          if (safeUnboxCustomButtonLeftVisible) {
            dirtyFlags |= 0x1000000L;
          } else {
            dirtyFlags |= 0x800000L;
          }
        }

        CustomButtonLeftVisibleViewVISIBLEViewGONE = safeUnboxCustomButtonLeftVisible ? View.VISIBLE : View.GONE;
      }

      // 0x1ff3 is every input except the two button slots, 0x4 and 0x8, since only those two skip
      // the playbarVM chain.
      if ((dirtyFlags & 0x1ff3L) != 0) {

        if (viewModel != null) {
          // read viewModel.playbarVM
          playbarVM = viewModel.getPlaybarVM();
        }

        // 0x1dc2 groups the five now playing values with the model and invalidateAll; a change to
        // any one re-reads all five because setNowPlaying takes them together.
        if ((dirtyFlags & 0x1dc2L) != 0) {

          if (playbarVM != null) {
            // read the now playing values of playbarVM
            ArtImageErrorRes = playbarVM.getArtImageErrorRes();
            ArtImageUrl = playbarVM.getArtImageUrl();
            ArtImageErrorUrl = playbarVM.getArtImageErrorUrl();
            Title = playbarVM.getTitle();
            SubTitle = playbarVM.getSubTitle();
          }
          updateLiveDataRegistration(1, ArtImageErrorRes);
          updateLiveDataRegistration(6, ArtImageUrl);
          updateLiveDataRegistration(7, ArtImageErrorUrl);
          updateLiveDataRegistration(8, Title);
          updateLiveDataRegistration(10, SubTitle);

          if (ArtImageErrorRes != null) {
            ArtImageErrorRes1 = ArtImageErrorRes.getValue();
          }
          if (ArtImageUrl != null) {
            ArtImageUrl1 = ArtImageUrl.getValue();
          }
          if (ArtImageErrorUrl != null) {
            ArtImageErrorUrl1 = ArtImageErrorUrl.getValue();
          }
          if (Title != null) {
            Title1 = Title.getValue();
          }
          if (SubTitle != null) {
            SubTitle1 = SubTitle.getValue();
          }
        }

        // 0x1a31 groups canPause, playerState, canSeek and progress, all read from playableItemVM.
        if ((dirtyFlags & 0x1a31L) != 0) {

          if (playbarVM != null) {
            // read playbarVM.playableItemVM
            playableItemVM = playbarVM.getPlayableItemVM();
          }

          // 0x1811 is canPause plus playerState: the play button needs both, so a change to either
          // re-reads canPause.
          if ((dirtyFlags & 0x1811L) != 0) {

            if (playableItemVM != null) {
              // read playableItemVM.canPause
              CanPause = playableItemVM.getCanPause();
            }
            updateLiveDataRegistration(0, CanPause);

            if (CanPause != null) {
              CanPause1 = CanPause.getValue();
            }

            safeUnboxCanPause = ViewDataBinding.safeUnbox(CanPause1);
          }

          // 0x1831 adds the canPause and canSeek bits to playerState: a canPause change still
          // needs the current state for the play button, and a canSeek change needs it to decide
          // whether seeking applies; without those bits value would stay null in such passes.
          if ((dirtyFlags & 0x1831L) != 0) {

            if (playableItemVM != null) {
              // read playableItemVM.playerState
              PlayerState = playableItemVM.getPlayerState();
            }
            updateLiveDataRegistration(4, PlayerState);

            if (PlayerState != null) {
              value = PlayerState.getValue();
            }

            if ((dirtyFlags & 0x1830L) != 0) {
              playerStatePlaying = value == AIMPlayerEvent.PlaybackState.PLAYING;
              if (playerStatePlaying) {
                dirtyFlags |= 0x40000L;
              } else {
                dirtyFlags |= 0x20000L;
              }
            }

            // 0x1810 narrows to playerState alone, as the spinner depends on nothing else.
            // Example: BUFFERING gives VISIBLE; PLAYING gives INVISIBLE, which unlike GONE keeps
            // its space in the layout.
            if ((dirtyFlags & 0x1810L) != 0) {
              playerStateBuffering = value == AIMPlayerEvent.PlaybackState.BUFFERING;
              if (playerStateBuffering) {
                dirtyFlags |= 0x10000L;
              } else {
                dirtyFlags |= 0x8000L;
              }

              // the buffering spinner is only visible while buffering
              playerStateBufferingViewVISIBLEViewINVISIBLE = playerStateBuffering ? View.VISIBLE : View.INVISIBLE;
            }
          }

          // Progress changes, bit 0x200, reach only the ring's value, not its visibility.
          if ((dirtyFlags & 0x1a00L) != 0) {

            if (playableItemVM != null) {
              // read playableItemVM.progress
              Progress = playableItemVM.getProgress();
            }
            updateLiveDataRegistration(9, Progress);

            if (Progress != null) {
              Progress1 = Progress.getValue();
            }

            safeUnboxProgress = ViewDataBinding.safeUnbox(Progress1);
          }
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x20000L) != 0) {
      // Reached only when the PLAYING test failed and set 0x20000; when playing, playerStatePaused
      // stays false and the OR below is still true.
      playerStatePaused = value == AIMPlayerEvent.PlaybackState.PAUSED;
    }
    // Example: PAUSED gives playing false and paused true, so 0x4000 is set and canSeek is read
    // next; BUFFERING or a null state sets 0x2000 and canSeek is skipped.
    if ((dirtyFlags & 0x1830L) != 0) {
      playerStatePlayingOrPaused = playerStatePlaying || playerStatePaused;
      if (playerStatePlayingOrPaused) {
        dirtyFlags |= 0x4000L;
      } else {
        dirtyFlags |= 0x2000L;
      }
    }

    // canSeek is read and registered only when the state is playing or paused; otherwise
    // safeUnboxCanSeek stays false, which matches the short-circuit of the && below.
    if ((dirtyFlags & 0x4000L) != 0) {

      if (playableItemVM != null) {
        // read playableItemVM.canSeek
        CanSeek = playableItemVM.getCanSeek();
      }
      updateLiveDataRegistration(5, CanSeek);

      if (CanSeek != null) {
        CanSeek1 = CanSeek.getValue();
      }

      safeUnboxCanSeek = ViewDataBinding.safeUnbox(CanSeek1);
    }
    // Example: PLAYING with canSeek true gives VISIBLE; PLAYING with canSeek false or null gives
    // GONE, as does any state other than playing or paused.
    if ((dirtyFlags & 0x1830L) != 0) {
      // the progress ring is shown while playing or paused, and only if seeking is possible
      playerStatePlayingOrPausedAndCanSeek = playerStatePlayingOrPaused && safeUnboxCanSeek;
      if (playerStatePlayingOrPausedAndCanSeek) {
        dirtyFlags |= 0x400000L;
      } else {
        dirtyFlags |= 0x200000L;
      }

      playerStatePlayingOrPausedAndCanSeekViewVISIBLEViewGONE = playerStatePlayingOrPausedAndCanSeek ? View.VISIBLE : View.GONE;
    }
    // batch finished
    if ((dirtyFlags & 0x1808L) != 0) {
      this.imgBtCustomLeft.setVisibility(CustomButtonLeftVisibleViewVISIBLEViewGONE);
    }
    // 0x1000 is set only by invalidateAll, so listeners and the progress bar colour are applied on
    // the first pass and after later full invalidations, not on each data change.
    if ((dirtyFlags & 0x1000L) != 0) {
      this.imgBtCustomLeft.setOnClickListener(leftCustomClickListener);
      this.imgBtCustomRight.setOnClickListener(rightCustomClickListener);
      this.imgBtPlay.setOnClickListener(playClickListener);
      ProgressBarBindings.setColor(this.progressBar, "#FFFFFF");
      this.search.setOnClickListener(searchClickListener);
    }
    if ((dirtyFlags & 0x1804L) != 0) {
      this.imgBtCustomRight.setVisibility(CustomButtonRightVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1811L) != 0) {
      // value may be null when no playable item exists; it goes to the adapter together with
      // canPause, which is false when unset.
      PlayButtonBindings.setPlaybackState(this.imgBtPlay, value, safeUnboxCanPause);
    }
    if ((dirtyFlags & 0x1dc2L) != 0) {
      // Any of the five may be null when playbarVM is missing or its LiveData holds no value.
      NowPlayingBindingsKt.setNowPlaying(this.nowPlayingView, Title1, SubTitle1, ArtImageUrl1, ArtImageErrorUrl1, ArtImageErrorRes1);
    }
    if ((dirtyFlags & 0x1a00L) != 0) {
      // A null progress arrives as 0 through safeUnbox.
      this.progressIndicator.setProgress(safeUnboxProgress);
    }
    if ((dirtyFlags & 0x1830L) != 0) {
      this.progressIndicator.setVisibility(playerStatePlayingOrPausedAndCanSeekViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1810L) != 0) {
      this.progressBar.setVisibility(playerStateBufferingViewVISIBLEViewINVISIBLE);
    }
  }

    @Override
    public final void _internalCallbackOnClick(int flag, android.view.View view3) {
        // flag selects the action; any value outside 1 to 4 does nothing.
        switch(flag) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                PlaybarScreenViewModel viewModel = mViewModel;
                // viewModel.onSearch()
                boolean androidXDatabindingViewDataBindingSafeUnboxViewModelOnSearch = false;
                // viewModel
                androidXDatabindingViewDataBindingSafeUnboxViewModelOnSearch = (viewModel) != (null);
                // A click with no model set is ignored.
                if (androidXDatabindingViewDataBindingSafeUnboxViewModelOnSearch) {


                    viewModel.onSearch();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                PlaybarScreenViewModel viewModel = mViewModel;
                // viewModel.onLeftCustomButton()
                boolean androidXDatabindingViewDataBindingSafeUnboxViewModelOnLeftCustomButton = false;
                // viewModel
                androidXDatabindingViewDataBindingSafeUnboxViewModelOnLeftCustomButton = (viewModel) != (null);
                if (androidXDatabindingViewDataBindingSafeUnboxViewModelOnLeftCustomButton) {


                    viewModel.onLeftCustomButton();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel.PlaybarVM.PlayableItemVM.onPlaybackToggle()
                boolean androidXDatabindingViewDataBindingSafeUnboxViewModelOnTogglePlayback = false;
                // viewModel.PlaybarVM.PlayableItemVM
                PlayableItemViewModel playableItemVM = null;
                // viewModel.PlaybarVM
                PlaybarViewModel playbarVM = null;
                // viewModel
                PlaybarScreenViewModel viewModel = mViewModel;
                // viewModel.PlaybarVM
                playbarVM = ((viewModel != null) ? viewModel.getPlaybarVM() : null);
                // viewModel.PlaybarVM.PlayableItemVM
                playableItemVM = ((playbarVM != null) ? playbarVM.getPlayableItemVM() : null);

                // The toggle goes to the playable item two levels down; a null viewModel,
                // playbarVM or playableItemVM makes the click do nothing.
                androidXDatabindingViewDataBindingSafeUnboxViewModelOnTogglePlayback = (playableItemVM) != (null);
                if (androidXDatabindingViewDataBindingSafeUnboxViewModelOnTogglePlayback) {


                    playableItemVM.onPlaybackToggle();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                PlaybarScreenViewModel viewModel = mViewModel;
                // viewModel.onRightCustomButton()
                boolean androidXDatabindingViewDataBindingSafeUnboxViewModelOnRightCustomButton = false;
                // viewModel
                androidXDatabindingViewDataBindingSafeUnboxViewModelOnRightCustomButton = (viewModel) != (null);
                if (androidXDatabindingViewDataBindingSafeUnboxViewModelOnRightCustomButton) {


                    viewModel.onRightCustomButton();
                }
                break;
            }
        }
    }
}
