// Stand-in for ExoPlayer's ActionFileUpgradeUtil (exoplayer-core up to 2.18; the project's 2.19.1 no longer
// has it, and no registry serves it for 2.19): moves the download requests of a legacy action file into a
// DefaultDownloadIndex and deletes the file, with only the members the app calls.
package com.google.android.exoplayer2.offline;

import androidx.annotation.Nullable;
import java.io.File;
import java.io.IOException;

public final class ActionFileUpgradeUtil {

  /** Gives the id under which a request of the legacy file is stored. */
  public interface DownloadIdProvider {
    String getId(DownloadRequest downloadRequest);
  }

  private ActionFileUpgradeUtil() {}

  /**
   * Merges each request of the action file into the index (as a new queued download, or completed when
   * addNewDownloadsAsCompleted), then deletes the file; on a failure the file is deleted only when
   * deleteOnFailure.
   */
  public static void upgradeAndDelete(
      File actionFilePath,
      @Nullable DownloadIdProvider downloadIdProvider,
      DefaultDownloadIndex downloadIndex,
      boolean deleteOnFailure,
      boolean addNewDownloadsAsCompleted)
      throws IOException {
    ActionFile actionFile = new ActionFile(actionFilePath);
    if (!actionFile.exists()) {
      return;
    }
    boolean success = false;
    try {
      long nowMs = System.currentTimeMillis();
      for (DownloadRequest request : actionFile.load()) {
        if (downloadIdProvider != null) {
          request = request.copyWithId(downloadIdProvider.getId(request));
        }
        Download existing = downloadIndex.getDownload(request.id);
        Download download =
            existing != null
                ? DownloadManager.mergeRequest(existing, request, existing.stopReason, nowMs)
                : new Download(
                    request,
                    addNewDownloadsAsCompleted ? Download.STATE_COMPLETED : Download.STATE_QUEUED,
                    nowMs,
                    nowMs,
                    /* contentLength= */ -1,
                    Download.STOP_REASON_NONE,
                    Download.FAILURE_REASON_NONE);
        downloadIndex.putDownload(download);
      }
      success = true;
    } finally {
      if (success || deleteOnFailure) {
        actionFile.delete();
      }
    }
  }
}
