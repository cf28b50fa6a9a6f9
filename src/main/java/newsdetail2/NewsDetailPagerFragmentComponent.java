/*
 * Injection entry point that the pager fragment's generated component must implement.
 */
package newsdetail2;

public interface NewsDetailPagerFragmentComponent {
    void injectNewsDetailPagerFragment(NewsDetailPagerFragment fragment);
}
