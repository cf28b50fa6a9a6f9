/*
 * Declares the injection call that the component behind CategoriesActivityBase is cast to.
 */
package com.renvolia.templateapp.view.activity.categories;

public interface CategoriesActivityInjector {
  void injectCategoriesActivity(CategoriesActivity categoriesActivity);
}
