package app.gallery.hilt;

/**
 * The generated component is cast to this type in GalleryHiltFragment.injectFragmentOnce.
 */
public interface GalleryItemFragmentInjector {

  /**
   * Sets the injected members of the given fragment.
   */
  void injectNewsGalleryItemFragment(NewsGalleryItemFragment newsGalleryItemFragment);
}
