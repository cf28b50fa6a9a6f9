/*
 * Injection entry point that the fragment's generated component must implement.
 */
package newsdetail2;

public interface NewsDetailFragmentComponent {
    void injectNewsDetailFragment(NewsDetailFragment fragment);
}
