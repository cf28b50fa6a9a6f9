/*
 * Callback contract: implementers receive a non-null fid string through onFidChanged.
 */
package app.fid;

import androidx.annotation.NonNull;

public interface FidChangeListener {
  void onFidChanged(@NonNull String fid);
}
