/*
 * Holds the fully qualified SearchFragmentVM class name used as its lazy class map key.
 */
package com.renvolia.templateapp.viewmodel.fragment.search;

public final class SearchFragmentVMKeyHolder {
  /**
   * Lazy-Class Map Module per-ViewModel key
   */
  public static String lazyClassKeyName = "com.renvolia.templateapp.viewmodel.fragment.search.SearchFragmentVM";
}
