/*
 * GalleryHiltFragment casts its generated component to this interface and injects through it.
 */
package app.gallery.hilt;

import com.renvolia.templateapp.view.fragment.news.gallery.NewsGalleryItemFragment;

public interface GalleryItemFragmentInjector {

  void injectNewsGalleryItemFragment(NewsGalleryItemFragment newsGalleryItemFragment);
}
