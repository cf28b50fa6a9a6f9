/*
 * Declares the injection method that fills a CategoriesFragment's dependencies.
 */
package app.categories;

public interface CategoriesComponent {
    void injectCategoriesFragment(CategoriesFragment fragment);
}
