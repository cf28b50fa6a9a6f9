package app.recordmessage;

/**
 * Cast target for the component; the component must implement this.
 */
public interface RecordMessageFragmentInjector {
  void injectRecordMessageFragment(RecordMessageFragment fragment);
}
