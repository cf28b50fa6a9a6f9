// Stand-in for ExoPlayer's legacy ActionFile (exoplayer-core up to 2.18, gone from the project's 2.19.1):
// reads the download requests of a legacy action file, with only the members ActionFileUpgradeUtil calls.
package com.google.android.exoplayer2.offline;

import android.net.Uri;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.util.MimeTypes;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/* package */ final class ActionFile {

  private static final int VERSION = 0;

  private final File file;

  public ActionFile(File file) {
    this.file = file;
  }

  public boolean exists() {
    return file.exists();
  }

  public void delete() {
    file.delete();
  }

  /** The file's requests; remove actions and request types this version cannot read are left out. */
  public DownloadRequest[] load() throws IOException {
    if (!exists()) {
      return new DownloadRequest[0];
    }
    try (DataInputStream input = new DataInputStream(new FileInputStream(file))) {
      int version = input.readInt();
      if (version > VERSION) {
        throw new IOException("Unsupported action file version: " + version);
      }
      int actionCount = input.readInt();
      List<DownloadRequest> requests = new ArrayList<>();
      for (int i = 0; i < actionCount; i++) {
        try {
          requests.add(readDownloadRequest(input));
        } catch (DownloadRequest.UnsupportedRequestException e) {
          // Remove actions are not carried over.
        }
      }
      return requests.toArray(new DownloadRequest[0]);
    }
  }

  private static DownloadRequest readDownloadRequest(DataInputStream input) throws IOException {
    String type = input.readUTF();
    int version = input.readInt();
    Uri uri = Uri.parse(input.readUTF());
    boolean isRemoveAction = input.readBoolean();
    int dataLength = input.readInt();
    @Nullable byte[] data = null;
    if (dataLength != 0) {
      data = new byte[dataLength];
      input.readFully(data);
    }
    boolean isLegacyProgressive = version == 0 && "progressive".equals(type);
    List<StreamKey> keys = new ArrayList<>();
    if (!isLegacyProgressive) {
      int keyCount = input.readInt();
      for (int i = 0; i < keyCount; i++) {
        keys.add(readKey(type, version, input));
      }
    }
    boolean isLegacySegmented =
        version < 2 && ("dash".equals(type) || "hls".equals(type) || "ss".equals(type));
    @Nullable String customCacheKey = null;
    if (!isLegacySegmented && input.readBoolean()) {
      customCacheKey = input.readUTF();
    }
    String id = version < 3 ? (customCacheKey != null ? customCacheKey : uri.toString()) : input.readUTF();
    if (isRemoveAction) {
      throw new DownloadRequest.UnsupportedRequestException();
    }
    return new DownloadRequest.Builder(id, uri)
        .setMimeType(inferMimeType(type))
        .setStreamKeys(keys)
        .setCustomCacheKey(customCacheKey)
        .setData(data)
        .build();
  }

  private static StreamKey readKey(String type, int version, DataInputStream input) throws IOException {
    int periodIndex = 0;
    if (!(("hls".equals(type) || "ss".equals(type)) && version == 0)) {
      periodIndex = input.readInt();
    }
    int groupIndex = input.readInt();
    int trackIndex = input.readInt();
    return new StreamKey(periodIndex, groupIndex, trackIndex);
  }

  @Nullable
  private static String inferMimeType(String type) {
    switch (type) {
      case "dash":
        return MimeTypes.APPLICATION_MPD;
      case "hls":
        return MimeTypes.APPLICATION_M3U8;
      case "ss":
        return MimeTypes.APPLICATION_SS;
      default:
        return null;
    }
  }
}
