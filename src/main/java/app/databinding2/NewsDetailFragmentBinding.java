/*
 * Binds a news detail screen's views to a NewsDetailPresenter: its news item, style, strings, web
 * view HTML, gallery and player state. A long dirty-flag mask records what changed. Setters and
 * LiveData change callbacks OR bits into it and request a rebind, and executeBindings takes and
 * clears the mask, then re-reads and pushes only the groups whose bits are set. Six LiveData
 * sources are watched through numbered slots that onFieldChange maps back to flag bits, and the
 * news item's type decides which media views are visible. Four click listeners route through
 * _internalCallbackOnClick to presenter actions, each guarded against a null presenter.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.feed.rss.MediaGroupItem;
import com.renvolia.framework.videoplayer.VideoPlayerConfig;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.news.NewsItem;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.AcquirableCallback;
import com.renvolia.templateapp.view.view.NewsGalleryBindings;

import java.util.List;

import app.binding.adapters.PlayButtonBindings;
import app.binding.adapters.TextViewBindings;
import app.binding.adapters.WebViewBindings;
import app.binding.adapters.WebViewCallback;
import app.binding.BindingAdapters;
import app.color.PrimaryColor;
import app.view3.RoundedCornersBindingAdapter;
import app.feed2.RssItem;
import app.binding.images.ImageBindings;
import callback.ItemClickListener;
import app.newsdetail.NewsDetailPresenter;
import app.playback.viewmodel.PlayerViewModel;
import app.resources4.AttrIds;
import app.resources4.ViewIds;
import app.binding.video.VideoBindingsKt;
import webview.WebViewViewModel;
import app.youtube2.FullScreenListener;
import app.youtube2.PlaybackStateListener;
import app.youtube2.PlayerConfig;
import app.youtube2.PlayerInitListener;
import app.youtube2.YouTubePlayerBindingsKt;

/**
 * Holds the extra views the base binding does not expose, and implements the click callback so
 * each ItemClickListener can call back into this object with its source id.
 */
public class NewsDetailFragmentBinding extends NewsDetailBinding implements ItemClickListener.ItemClickCallback {

    /**
     * No included layouts are mapped, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an ID but no binding expression, keyed by ID with the slot they take in the
     * bindings array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 21 and 22 sit past the bound views in slots 0 to 20, which is why the public
        // constructor asks mapBindings for 23 slots.
        sViewsWithIds.put(ViewIds.appbar, 21);
        sViewsWithIds.put(ViewIds.toolbar, 22);
    }
    /**
     * Starts at all ones so the binding counts as pending before the constructor's invalidateAll
     * replaces the mask. Bits 0x1 to 0x20 are the six LiveData slots, 0x40 is the fragment, 0x100
     * is the presenter and 0x200 is a full invalidation. Higher bits record branches taken inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMImageView imgVwNext;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView txtVwGalleryIndicator;
    @NonNull
    private final android.widget.ImageView imgVwPlaceholder;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout frmAspectRatioAudio;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout frmAspectRatioVideo;
    @NonNull
    private final android.widget.ImageView imgVwCover;
    @NonNull
    private final android.widget.RelativeLayout rlRoundedContainer;
    @NonNull
    private final com.renvolia.framework.videoplayer.AIMVideoView videoView;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMImageView imgVwPrev;
    @NonNull
    private final android.widget.FrameLayout frmGalleryContainer;
    @NonNull
    private final com.renvolia.framework.youtube.AIMYouTubePlayerView youTubePlayerView;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMImageView imgVwThumbnail;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackPrevious;
    @Nullable
    private final android.view.View.OnClickListener mCallbackNext;
    @Nullable
    private final android.view.View.OnClickListener mCallbackPlay;
    @Nullable
    private final android.view.View.OnClickListener mCallbackOptions;


    /**
     * Walks the inflated root once to collect all 23 views into an array, then hands that array to
     * the private constructor.
     */
    public NewsDetailFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to super is the number of observable slots, which matches the six cases in
     * onFieldChange and the slot numbers given to updateLiveDataRegistration.
     */
    private NewsDetailFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.renvolia.framework.mvvvm.view.AIMNestedWebViewAppBarLayout) bindings[21]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton) bindings[7]
            , (android.widget.ImageButton) bindings[16]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[22]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[18]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[19]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[17]
            , (com.renvolia.templateapp.view.view.NewsDetailNestedWebView) bindings[20]
            );
        // Clearing the tags removes the layout markers that mapBindings used to find each view.
        // Views fetched for this subclass are cast from their array index first, then cleared the
        // same way.
        this.collapsingToolbarLayout.setTag(null);
        this.imgBtOdPlay.setTag(null);
        this.imgBtOptions.setTag(null);
        this.mainContent.setTag(null);
        this.imgVwPrev = (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[10];
        this.imgVwPrev.setTag(null);
        this.txtVwGalleryIndicator = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[11];
        this.txtVwGalleryIndicator.setTag(null);
        this.imgVwNext = (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[12];
        this.imgVwNext.setTag(null);
        this.frmAspectRatioVideo = (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[13];
        this.frmAspectRatioVideo.setTag(null);
        this.imgVwThumbnail = (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[14];
        this.imgVwThumbnail.setTag(null);
        this.youTubePlayerView = (com.renvolia.framework.youtube.AIMYouTubePlayerView) bindings[15];
        this.youTubePlayerView.setTag(null);
        this.rlRoundedContainer = (android.widget.RelativeLayout) bindings[2];
        this.rlRoundedContainer.setTag(null);
        this.frmAspectRatioAudio = (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[3];
        this.frmAspectRatioAudio.setTag(null);
        this.videoView = (com.renvolia.framework.videoplayer.AIMVideoView) bindings[4];
        this.videoView.setTag(null);
        this.imgVwCover = (android.widget.ImageView) bindings[5];
        this.imgVwCover.setTag(null);
        this.imgVwPlaceholder = (android.widget.ImageView) bindings[6];
        this.imgVwPlaceholder.setTag(null);
        this.frmGalleryContainer = (android.widget.FrameLayout) bindings[8];
        this.frmGalleryContainer.setTag(null);
        this.pgrNewsGallery.setTag(null);
        this.txtVwAuthor.setTag(null);
        this.txtVwDate.setTag(null);
        this.txtVwTitle.setTag(null);
        this.webVwDescription.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallbackPrevious = new ItemClickListener(this, 2);
        mCallbackNext = new ItemClickListener(this, 3);
        mCallbackPlay = new ItemClickListener(this, 1);
        mCallbackOptions = new ItemClickListener(this, 4);
        // Forces the first executeBindings to run every group, including the one-time setup under
        // bit 0x200.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the mask. Bit 0x200 is part of every group mask that
     * executeBindings tests directly, so one pass after this refreshes all views. Derived bits are
     * recomputed during that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including derived ones, means a rebind is still owed. After executeBindings has
     * cleared the mask this returns false until a setter or LiveData change sets a bit again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter. The cast throws ClassCastException if a caller
     * passes the wrong type for a known id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (AttrIds.fragment == variableId) {
            setFragment((Fragment) variable);
        }
        else if (AttrIds.fm == variableId) {
            setFm((FragmentManager) variable);
        }
        else if (AttrIds.viewModel == variableId) {
            setViewModel((NewsDetailPresenter) variable);
        }
        else {
            // Unknown ids are reported as not handled so the caller can try elsewhere. The value
            // is dropped.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration in executeBindings: 0
     * indicator text, 1 gallery index, 2 HTML, 3 canSeek, 4 canPause, 5 player state. A true
     * return tells the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGalleryPageIndicatorText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCurrentGalleryIdx((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeWebViewHtml((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCanSeek((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeCanPause((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangePlayerState((androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to a whole-object change (_all) by setting its own slot
     * bit. Any other field id returns false and triggers no rebind.
     */
    private boolean onChangeGalleryPageIndicatorText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGalleryPageIndicatorText, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which makes executeBindings re-read the index and push it to the gallery pager.
     */
    private boolean onChangeCurrentGalleryIdx(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCurrentGalleryIdx, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which re-runs the web view group and calls initWithHtml with the new HTML and
     * callback.
     */
    private boolean onChangeWebViewHtml(androidx.lifecycle.MutableLiveData<java.lang.String> WebViewVMHtml, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The three player slots set bits 0x8, 0x10 and 0x20, and all fall under mask 0x338. A change
     * to any one of them recomputes the play button state from all three values.
     */
    private boolean onChangeCanSeek(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PlayableItemVMCanSeek, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCanPause(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PlayableItemVMCanPause, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20 for a player state change. The button update at mask 0x338 then reads canSeek and
     * canPause again too.
     */
    private boolean onChangePlayerState(androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState> PlayableItemVMPlayerState, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in these phases: take the mask, read presenter values per group, derive visibility and
     * branch bits, then apply to views per group. Each local starts at null, false or 0, and those
     * defaults are what views receive when the presenter or an inner object is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving while views are being set
        // raises a fresh bit and a new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Presenter and fragment are read into locals once so every group in this pass sees the
        // same objects even if a setter runs concurrently.
        Fragment fragment = mFragment;
        NewsDetailPresenter viewModel = mViewModel;
        String viewModelGalleryPageIndicatorText = null;
        Integer viewModelCurrentGalleryIdx = null;
        String viewModelWebViewVMHtml = null;
        WebViewCallback viewModelWebViewVMCallback = null;
        Startup.Station.Feed viewModelFeed = null;
        Startup.Station.Feature viewModelFeature = null;
        int viewModelGalleryStartIdx = 0;
        AcquirableCallback viewModelNewsGalleryCallback = null;
        List<MediaGroupItem> viewModelGalleryItems = null;
        String viewModelId = null;
        RssItem viewModelNewsItemItem = null;
        String viewModelNewsItemImageUrl = null;
        String viewModelItemImageUrl = null;
        String viewModelAuthor = null;
        String viewModelTitle = null;
        String viewModelNewsItemFeedThumbnailImageUrl = null;
        boolean isText = false;
        boolean isAudio = false;
        boolean imageUrlIsNull = false;
        int youTubeVisibility = 0;
        int notYouTubeVisibility = 0;
        int galleryVisibility = 0;
        int audioVisibility = 0;
        int videoVisibility = 0;
        FullScreenListener viewModelFullScreenListener = null;
        PlayerConfig viewModelPlayerConfig = null;
        VideoPlayerConfig viewModelConfig = null;
        String viewModelDate = null;
        PlayerInitListener viewModelYouTubePlayerViewListener = null;
        PlaybackStateListener viewModelPlaybackEventListener = null;
        String viewModelPrimaryColorColor = null;
        String viewModelStringsAccessHomePlayButton = null;
        String viewModelStringsAccessHomePauseButton = null;
        String viewModelStringsAccessHomeStopButton = null;
        String viewModelStyleRssDetailDateTextColor = null;
        Float viewModelStyleRssDetailTitleFontSize = null;
        String viewModelStyleRssDetailTitleTextColor = null;
        String viewModelStyleRssDetailBackgroundColor = null;
        Float viewModelStyleRssDetailDateFontSize = null;
        AIMPlayerEvent.PlaybackState playableItemVMPlayerState = null;
        boolean playableItemVMCanSeek = false;
        boolean playableItemVMCanPause = false;


        // 0x37f covers every source bit: slots 0x1 to 0x20, fragment 0x40, presenter 0x100 and
        // full 0x200. If none is set, all reads are skipped and only derived-bit groups below
        // could still apply.
        if ((dirtyFlags & 0x37fL) != 0) {


            // A new presenter (0x100), a full invalidation (0x200) or an HTML change (0x4)
            // re-reads the web view model. The callback is read alongside so the HTML and callback
            // pushed later come from the same model.
            if ((dirtyFlags & 0x304L) != 0) {
                WebViewViewModel viewModelWebViewVM = null;
                if (viewModel != null) {
                    // read viewModel.webViewVM
                    viewModelWebViewVM = viewModel.getWebViewVM();
                }
                LiveData<String> webViewVMHtml = null;
                if (viewModelWebViewVM != null) {
                    // read viewModel.webViewVM.html
                    webViewVMHtml = viewModelWebViewVM.getHtml();
                    // read viewModel.webViewVM.callback
                    viewModelWebViewVMCallback = viewModelWebViewVM.getCallback();
                }
                // Re-points slot 2 at the current HTML LiveData so its later changes arrive
                // through onFieldChange case 2. This is done even when the presenter gave null, so
                // the slot follows the current presenter.
                updateLiveDataRegistration(2, webViewVMHtml);
                if (webViewVMHtml != null) {
                    viewModelWebViewVMHtml = webViewVMHtml.getValue();
                }
            }
            // Indicator text uses slot 0. Its value is copied now, so a later change arrives as a
            // fresh 0x1 pass rather than being read lazily.
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData<String> galleryPageIndicatorText = null;
                if (viewModel != null) {
                    // read viewModel.galleryPageIndicatorText
                    galleryPageIndicatorText = viewModel.getGalleryPageIndicatorText();
                }
                updateLiveDataRegistration(0, galleryPageIndicatorText);
                if (galleryPageIndicatorText != null) {
                    viewModelGalleryPageIndicatorText = galleryPageIndicatorText.getValue();
                }
            }
            // 0x340 also fires on a fragment change alone. Feed, feature, ID and gallery items are
            // then re-read so setNewsGalleryItems is called again with the new fragment and a
            // complete argument set.
            if ((dirtyFlags & 0x340L) != 0) {
                NewsItem viewModelNewsItem = null;
                if (viewModel != null) {
                    // read viewModel.newsItem
                    viewModelNewsItem = viewModel.getNewsItem();
                    // read viewModel.feed
                    viewModelFeed = viewModel.getFeed();
                    // read viewModel.feature
                    viewModelFeature = viewModel.getFeature();
                    // read viewModel.galleryStartIdx
                    viewModelGalleryStartIdx = viewModel.getGalleryStartIdx();
                    // read viewModel.newsGalleryCallback
                    viewModelNewsGalleryCallback = viewModel.getNewsGalleryCallback();
                    // read viewModel.galleryItems
                    viewModelGalleryItems = viewModel.getGalleryItems();
                }


                // Type, item, image and feed details are read only on presenter or full changes
                // (0x300), not on a fragment-only change.
                if ((dirtyFlags & 0x300L) != 0) {
                    NewsItem.NewsType viewModelNewsItemNewsType = null;
                    Startup.Station.Feed viewModelNewsItemFeed = null;
                    if (viewModelNewsItem != null) {
                        // read viewModel.newsItem.newsType
                        viewModelNewsItemNewsType = viewModelNewsItem.getNewsType();
                        // read viewModel.newsItem.item
                        viewModelNewsItemItem = viewModelNewsItem.getItem();
                        // read viewModel.newsItem.imageUrl
                        viewModelNewsItemImageUrl = viewModelNewsItem.getImageUrl();
                        // read viewModel.newsItem.feed
                        viewModelNewsItemFeed = viewModelNewsItem.getFeed();
                    }

                    // A null item or null type makes all five flags false. The screen then shows
                    // only the views tied to not-YouTube, with gallery, audio, video and cover
                    // gone.
                    boolean isYouTube = viewModelNewsItemNewsType == NewsItem.NewsType.YOUTUBE;
                    isText = viewModelNewsItemNewsType == NewsItem.NewsType.TEXT;
                    boolean isGallery = viewModelNewsItemNewsType == NewsItem.NewsType.GALLERY;
                    isAudio = viewModelNewsItemNewsType == NewsItem.NewsType.AUDIO;
                    boolean isVideo = viewModelNewsItemNewsType == NewsItem.NewsType.VIDEO;
                    // Each pair of bits records which branch of a type check was taken in this
                    // pass. Only the null-image pair is tested later, at the thumbnail read.
                    if ((dirtyFlags & 0x300L) != 0) {
                        if(isYouTube) {
                                dirtyFlags |= 0x220000L;
                        }
                        else {
                                dirtyFlags |= 0x110000L;
                        }
                    }
                    if ((dirtyFlags & 0x300L) != 0) {
                        if(isText) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if ((dirtyFlags & 0x300L) != 0) {
                        if(isGallery) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if ((dirtyFlags & 0x300L) != 0) {
                        if(isAudio) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if ((dirtyFlags & 0x300L) != 0) {
                        if(isVideo) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }

                    // Author, title and image URL stay null when the item is null, so the text
                    // views are cleared and imageUrlIsNull becomes true.
                    if (viewModelNewsItemItem != null) {
                        // read viewModel.newsItem.item.imageUrl
                        viewModelItemImageUrl = viewModelNewsItemItem.getImageUrl();
                        // read viewModel.newsItem.item.author
                        viewModelAuthor = viewModelNewsItemItem.getAuthor();
                        // read viewModel.newsItem.item.title
                        viewModelTitle = viewModelNewsItemItem.getTitle();
                    }

                    if (viewModelNewsItemFeed != null) {
                        // read viewModel.newsItem.feed.thumbnailImageUrl
                        viewModelNewsItemFeedThumbnailImageUrl = viewModelNewsItemFeed.getThumbnailImageUrl();
                    }

                    // YouTube and non-YouTube visibility are exact opposites, so exactly one of
                    // frmAspectRatioVideo and frmAspectRatioAudio is visible after a full pass.
                    notYouTubeVisibility = isYouTube ? View.GONE : View.VISIBLE;
                    youTubeVisibility = isYouTube ? View.VISIBLE : View.GONE;
                    galleryVisibility = isGallery ? View.VISIBLE : View.GONE;
                    audioVisibility = isAudio ? View.VISIBLE : View.GONE;
                    videoVisibility = isVideo ? View.VISIBLE : View.GONE;

                    // read viewModel.newsItem.item.imageUrl == null
                    imageUrlIsNull = viewModelItemImageUrl == null;
                    // Bit 0x80000 marks the null-image branch. It is the only derived bit read
                    // later, and it gates fetching the thumbnail URL.
                    if ((dirtyFlags & 0x300L) != 0) {
                        if(imageUrlIsNull) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                }

                // ID is read on a fragment-only change as well, since setNewsGalleryItems needs it
                // in that pass too.
                if (viewModelNewsItem != null) {
                    // read viewModel.newsItem.id
                    viewModelId = viewModelNewsItem.getId();
                }
            }
            // Listeners, configs, colors, date, strings and style only change with the presenter,
            // so they are read only under 0x300 and are not observed.
            if ((dirtyFlags & 0x300L) != 0) {
                PrimaryColor viewModelPrimaryColor = null;
                Languages.Language.Strings viewModelStrings = null;
                Styles.Style viewModelStyle = null;
                if (viewModel != null) {
                    // read viewModel.fullScreenListener
                    viewModelFullScreenListener = viewModel.getFullScreenListener();
                    // read viewModel.playerConfig
                    viewModelPlayerConfig = viewModel.getPlayerConfig();
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                    // read viewModel.config
                    viewModelConfig = viewModel.getConfig();
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                    // read viewModel.youTubePlayerViewListener
                    viewModelYouTubePlayerViewListener = viewModel.getYouTubePlayerViewListener();
                    // read viewModel.strings
                    viewModelStrings = viewModel.getStrings();
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                    // read viewModel.playbackEventListener
                    viewModelPlaybackEventListener = viewModel.getPlaybackEventListener();
                }

                // A null color, strings or style object leaves its derived values null. The
                // adapters further down are still called, with those nulls.
                if (viewModelPrimaryColor != null) {
                    // read viewModel.primaryColor.color
                    viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                }
                if (viewModelStrings != null) {
                    // read viewModel.strings.access_home_play_button
                    viewModelStringsAccessHomePlayButton = viewModelStrings.getAccess_home_play_button();
                    // read viewModel.strings.access_home_pause_button
                    viewModelStringsAccessHomePauseButton = viewModelStrings.getAccess_home_pause_button();
                    // read viewModel.strings.access_home_stop_button
                    viewModelStringsAccessHomeStopButton = viewModelStrings.getAccess_home_stop_button();
                }
                if (viewModelStyle != null) {
                    // read viewModel.style.rssDetailDateTextColor
                    viewModelStyleRssDetailDateTextColor = viewModelStyle.getRssDetailDateTextColor();
                    // read viewModel.style.rssDetailTitleFontSize
                    viewModelStyleRssDetailTitleFontSize = viewModelStyle.getRssDetailTitleFontSize();
                    // read viewModel.style.rssDetailTitleTextColor
                    viewModelStyleRssDetailTitleTextColor = viewModelStyle.getRssDetailTitleTextColor();
                    // read viewModel.style.rssDetailBackgroundColor
                    viewModelStyleRssDetailBackgroundColor = viewModelStyle.getRssDetailBackgroundColor();
                    // read viewModel.style.rssDetailDateFontSize
                    viewModelStyleRssDetailDateFontSize = viewModelStyle.getRssDetailDateFontSize();
                }
            }
            // Slot 1 tracks the gallery position. Example: after galleryNext updates this
            // LiveData, only bit 0x2 is set, and the next pass skips every group except this one
            // and the pager update at mask 0x302.
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<Integer> currentGalleryIdx = null;
                if (viewModel != null) {
                    // read viewModel.currentGalleryIdx
                    currentGalleryIdx = viewModel.getCurrentGalleryIdx();
                }
                // Re-points slot 1 at the current presenter's index LiveData, unregistering the
                // old one when the presenter changes.
                updateLiveDataRegistration(1, currentGalleryIdx);
                if (currentGalleryIdx != null) {
                    viewModelCurrentGalleryIdx = currentGalleryIdx.getValue();
                }
            }
            // Any of the three player slots, a presenter change or a full invalidation re-reads
            // all three values, because setPlaybackState takes them together.
            if ((dirtyFlags & 0x338L) != 0) {
                PlayerViewModel viewModelPlayableItemVM = null;
                if (viewModel != null) {
                    // read viewModel.playableItemVM
                    viewModelPlayableItemVM = viewModel.getPlayableItemVM();
                }
                LiveData<Boolean> canSeekData = null;
                LiveData<Boolean> canPauseData = null;
                LiveData<AIMPlayerEvent.PlaybackState> playerStateData = null;
                if (viewModelPlayableItemVM != null) {
                    // read viewModel.playableItemVM.canSeek
                    canSeekData = viewModelPlayableItemVM.getCanSeek();
                    // read viewModel.playableItemVM.canPause
                    canPauseData = viewModelPlayableItemVM.getCanPause();
                    // read viewModel.playableItemVM.playerState
                    playerStateData = viewModelPlayableItemVM.getPlayerState();
                }
                // Slots 3, 4 and 5 are re-registered together so all three follow the current
                // PlayerViewModel. A null player model leaves them with nothing to watch.
                updateLiveDataRegistration(3, canSeekData);
                updateLiveDataRegistration(4, canPauseData);
                updateLiveDataRegistration(5, playerStateData);
                // LiveData values may be null before their first post, so nullable wrappers are
                // kept here and unboxed in the next step.
                Boolean canSeekValue = (canSeekData != null) ? canSeekData.getValue() : null;
                Boolean canPauseValue = (canPauseData != null) ? canPauseData.getValue() : null;
                playableItemVMPlayerState = (playerStateData != null) ? playerStateData.getValue() : null;
                // safeUnbox turns null into false, so an unset canSeek or canPause reads as not
                // allowed.
                playableItemVMCanSeek = ViewDataBinding.safeUnbox(canSeekValue);
                playableItemVMCanPause = ViewDataBinding.safeUnbox(canPauseValue);
            }
        }
        // the cover image is shown for audio and text items
        int coverVisibility = 0;
        // Worked example: type AUDIO gives isAudio true, so the cover, the play button and the
        // placeholder become visible. Type TEXT shows the cover but hides the play button. Type
        // VIDEO hides the cover and shows videoView.
        if ((dirtyFlags & 0x300L) != 0) {
            boolean audioOrText = isAudio || isText;
            coverVisibility = audioOrText ? View.VISIBLE : View.GONE;
            if(audioOrText) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
        }
        String viewModelItemThumbnailUrl = null;
        // Reads the thumbnail only when the null-image branch was taken this pass and an item
        // exists. A null item yields a null URL even though imageUrlIsNull is true.
        if ((dirtyFlags & 0x80000L) != 0 && viewModelNewsItemItem != null) {
            // read viewModel.newsItem.item.thumbnailUrl
            viewModelItemThumbnailUrl = viewModelNewsItemItem.getThumbnailUrl();
        }
        // falls back to the item's thumbnail when it has no image
        String coverImageUrl = null;
        // When the item has an image URL, that URL wins. Otherwise this takes the thumbnail read
        // just above, which may itself be null.
        if ((dirtyFlags & 0x300L) != 0) {
            coverImageUrl = imageUrlIsNull ? viewModelItemThumbnailUrl : viewModelItemImageUrl;
        }
        // Every presenter-driven view property is reapplied together. This group never runs on a
        // LiveData-only change, so style and visibility stay as last set until the presenter is
        // replaced or everything is invalidated.
        if ((dirtyFlags & 0x300L) != 0) {
            BindingAdapters.setBackgroundColor(this.collapsingToolbarLayout, viewModelStyleRssDetailBackgroundColor);
            this.imgBtOdPlay.setVisibility(audioVisibility);
            PlayButtonBindings.setColor(this.imgBtOdPlay, viewModelPrimaryColorColor);
            // Play, pause and stop labels are passed together so the button can describe whichever
            // state it is in.
            PlayButtonBindings.setContentDescription(this.imgBtOdPlay, viewModelStringsAccessHomePlayButton, viewModelStringsAccessHomePauseButton, viewModelStringsAccessHomeStopButton);
            this.imgBtOptions.setVisibility(notYouTubeVisibility);
            BindingAdapters.setBackgroundColor(this.mainContent, viewModelStyleRssDetailBackgroundColor);
            this.frmAspectRatioVideo.setVisibility(youTubeVisibility);
            // The thumbnail uses the news item's own image URL with every optional argument null,
            // unlike the cover below, which also passes the feed thumbnail.
            ImageBindings.setImageUrl(this.imgVwThumbnail, viewModelNewsItemImageUrl, null, null, null, null, null, null, null, null, null);
            this.youTubePlayerView.setPlayerFullScreenListener(viewModelFullScreenListener);
            this.youTubePlayerView.setPlayerPlaybackEventListener(viewModelPlaybackEventListener);
            // Listeners are attached before initialiseView runs with the config and init listener,
            // so events fired during setup already have a receiver. This runs again on every
            // presenter change.
            YouTubePlayerBindingsKt.initialiseView(this.youTubePlayerView, viewModelPlayerConfig, viewModelYouTubePlayerViewListener);
            this.frmAspectRatioAudio.setVisibility(notYouTubeVisibility);
            this.videoView.setVisibility(videoVisibility);
            // The presenter itself goes to the video adapter alongside its config.
            VideoBindingsKt.setVideoConfig(this.videoView, viewModelConfig, viewModel);
            this.imgVwCover.setVisibility(coverVisibility);
            // The cover gets the URL chosen above plus the feed's thumbnail URL as the second
            // argument.
            ImageBindings.setImageUrl(this.imgVwCover, coverImageUrl, viewModelNewsItemFeedThumbnailImageUrl, null, null, null, null, null, null, null, null);
            this.imgVwPlaceholder.setVisibility(audioVisibility);
            this.frmGalleryContainer.setVisibility(galleryVisibility);
            TextViewBindingAdapter.setText(this.txtVwAuthor, viewModelAuthor);
            BindingAdapters.setTextColor(this.txtVwAuthor, viewModelStyleRssDetailDateTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwAuthor, viewModelStyleRssDetailDateFontSize);
            TextViewBindingAdapter.setText(this.txtVwDate, viewModelDate);
            BindingAdapters.setTextColor(this.txtVwDate, viewModelStyleRssDetailDateTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwDate, viewModelStyleRssDetailDateFontSize);
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelTitle);
            BindingAdapters.setTextColor(this.txtVwTitle, viewModelStyleRssDetailTitleTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelStyleRssDetailTitleFontSize);
        }
        // Runs only after invalidateAll, since nothing else sets 0x200. Listeners, aspect ratios,
        // rounded corners and the transparent web view background are therefore applied once and
        // left alone by presenter changes.
        if ((dirtyFlags & 0x200L) != 0) {
            this.imgBtOdPlay.setOnClickListener(mCallbackPlay);
            this.imgBtOptions.setOnClickListener(mCallbackOptions);
            this.imgVwPrev.setOnClickListener(mCallbackPrevious);
            this.imgVwNext.setOnClickListener(mCallbackNext);
            // Fixed ratios: 1.8 for the YouTube frame and 1.6 for the audio frame.
            this.frmAspectRatioVideo.setAspectRatio(1.8f);
            RoundedCornersBindingAdapter.setRoundedCorners(this.rlRoundedContainer, java.lang.Boolean.valueOf(true), null, null, null);
            this.frmAspectRatioAudio.setAspectRatio(1.6f);
            this.webVwDescription.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        }
        // Play button state comes from the three player values gathered at mask 0x338. With no
        // player model these are null, false and false.
        if ((dirtyFlags & 0x338L) != 0) {
            PlayButtonBindings.setPlaybackState(this.imgBtOdPlay, playableItemVMPlayerState, playableItemVMCanPause, playableItemVMCanSeek);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.txtVwGalleryIndicator, viewModelGalleryPageIndicatorText);
        }
        // Passes the possibly null Integer straight through, so the adapter receives null before
        // the index LiveData has a value.
        if ((dirtyFlags & 0x302L) != 0) {
            NewsGalleryBindings.setCurrentIdx(this.pgrNewsGallery, viewModelCurrentGalleryIdx);
        }
        // Rebuilds the pager content when the presenter, the fragment or everything changes. The
        // start index is 0 when the presenter is null.
        if ((dirtyFlags & 0x340L) != 0) {
            NewsGalleryBindings.setNewsGalleryItems(this.pgrNewsGallery, viewModelFeature, viewModelFeed, viewModelId, viewModelGalleryItems, viewModelGalleryStartIdx, fragment, viewModelNewsGalleryCallback);
        }
        // Pushes HTML and callback from the same web view model read, on an HTML change or a
        // presenter change.
        if ((dirtyFlags & 0x304L) != 0) {
            WebViewBindings.initWithHtml(this.webVwDescription, viewModelWebViewVMHtml, viewModelWebViewVMCallback);
        }
    }
    // Listener Stub Implementations
    // 1: play button, 2: previous image, 3: next image, 4: options button
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each ItemClickListener in the constructor. Any other id does
        // nothing.
        switch(sourceId) {
            // Toggles playback on the presenter's player model. A click before a presenter or
            // player model exists is ignored.
            case 1: {
                // localize variables for thread safety
                // viewModel
                NewsDetailPresenter viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.playableItemVM
                    PlayerViewModel viewModelPlayableItemVM = viewModel.getPlayableItemVM();
                    if (viewModelPlayableItemVM != null) {
                        viewModelPlayableItemVM.onPlaybackToggle();
                    }
                }
            }
            break;
            // Moves the gallery back one. Any index change then reaches the pager through LiveData
            // slot 1.
            case 2: {
                // localize variables for thread safety
                // viewModel
                NewsDetailPresenter viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.galleryPrevious();
                }
            }
            break;
            // Moves the gallery forward one, following the same path through slot 1.
            case 3: {
                // localize variables for thread safety
                // viewModel
                NewsDetailPresenter viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.galleryNext();
                }
            }
            break;
            // Options are delegated to the presenter. A null presenter makes the click a no-op.
            case 4: {
                // localize variables for thread safety
                // viewModel
                NewsDetailPresenter viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onOptionsSelected();
                }
            }
            break;
        }
    }

    /**
     * A fragment change sets 0x40, which re-runs only the gallery group at mask 0x340 and its
     * pager update.
     */
    @Override
    public void setFragment(@Nullable Fragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(AttrIds.fragment);
        super.requestRebind();
    }
    /**
     * Stores the manager only. No dirty bit is set and no rebind is requested.
     */
    @Override
    public void setFm(@Nullable FragmentManager Fm) {
        this.mFm = Fm;
    }
    /**
     * Replacing the presenter sets 0x100, which falls inside every group mask, so the next pass
     * re-reads all its values and re-registers all six LiveData slots. The 0x200 one-time setup is
     * not repeated.
     */
    @Override
    public void setViewModel(@Nullable NewsDetailPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        // The property-change notice fires before the rebind request, so observers of this binding
        // hear of the new presenter before views update.
        super.requestRebind();
    }
}
