package com.renvolia.templateapp.viewmodel.fragment.search;

/**
 * The key equals SearchFragmentVM's fully qualified name and must follow a class rename.
 */
public final class SearchFragmentVMKeys {
  /**
   * Lazy-Class Map Module per-ViewModel key
   */
  public static String lazyClassKeyName = "com.renvolia.templateapp.viewmodel.fragment.search.SearchFragmentVM";
}
