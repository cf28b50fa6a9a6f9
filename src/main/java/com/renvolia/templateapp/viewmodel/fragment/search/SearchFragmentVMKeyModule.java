/*
 * Exposes a provide method that always returns true.
 */
package com.renvolia.templateapp.viewmodel.fragment.search;

public final class SearchFragmentVMKeyModule {
  public static boolean provide() {
    return true;
  }
}
