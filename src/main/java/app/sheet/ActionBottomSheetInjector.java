package app.sheet;

/**
 * Cast target for the component in injectOnce; the component must implement this.
 */
public interface ActionBottomSheetInjector {
  void injectActionBottomSheetFragment(ActionBottomSheetFragment fragment);
}
