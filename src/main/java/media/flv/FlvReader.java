package media.flv;

import media.MediaFrame;
import media.MediaReader;
import com.stw.core.media.format.flv.FlvAudioTag;
import com.stw.core.media.format.flv.FlvException;
import com.stw.core.media.format.flv.FlvVideoTag;
import config.StreamConfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FlvReader extends MediaReader
{
  public FlvHeader flvHeader;
  public long tagCount = 0;
  
  // Stays true until the first tag that is not a codec sequence header
  public boolean headerIntact = true;
  
  public FlvReader(InputStream is)
  {
    super(is);
  }

  public FlvReader(FileInputStream is, StreamConfig config)
  {
    super(is, config);
  }

  
  /**
   * Returns the content type for this input that can be used when serving it.
   */
  @Override
  public String getContentType()
  {
    return "application/flv";
  }
  
  @Override
  public void setContentType(String contentType)
  {
  }

  /**
   * Returns the FLV header from this stream.
   */
  public FlvHeader getHeader()
  {
    return flvHeader;
  }
  
  /**
   * Returns the next {@link FlvTag} from the input.
   * 
   * @return FlvTag - flvTag
   * @throws IOException
   */
  public FlvTag getNextTag() throws IOException
  {
    byte[] headerBytes = new byte[11];
    int bytesRead = readFully(headerBytes, 0, 11);
    if(bytesRead > 0)
    {
      byte tagType = headerBytes[0];
      if (tagType == FlvTag.TYPE_CACHEABLE_META)
      {
        headerBytes[0] = FlvTag.TYPE_META;
        tagType = FlvTag.TYPE_META;
      }
      unread(headerBytes,0,11);
      FlvTag flvTag;
      switch (tagType)
      {
        case FlvTag.TYPE_AUDIO:
          flvTag = new FlvAudioTag(this);
          break;
        case FlvTag.TYPE_VIDEO:
          flvTag = new FlvVideoTag(this);
          break;
        case FlvTag.TYPE_META:
          flvTag = new FlvMetaTag(this);
          break;
        default:
          flvTag = new FlvTag(this);
          break;
      }

      // Skip the 4-byte previous tag size that follows the tag
      byte[] prevTagSize = new byte[4];
      this.readFully(prevTagSize, 0, 4);
      
      ++tagCount;
      
      return flvTag;
    }
    
    return null;
  }
  
  public long getTagsRead()
  {
    return tagCount;
  }
  
  @Override
  public boolean isThrottlable()
  {
    return true;
  }

  @Override
  public MediaFrame readFrame() throws IOException
  {
    FlvFrame frame = new FlvFrame();
    readFrame(frame);
    
    return frame;
  }

  @Override
  public int readHeaderFrame(MediaFrame mediaFrame) throws IOException
  {
    try
    {
      if (this.flvHeader != null)
      {
        throw new IllegalStateException("Attempted to read header twice");
      }
      
      this.flvHeader = new FlvHeader(this);
      byte[] headerBytes = flvHeader.getBytes();
      // Leaves room for the zero previous tag size after the header
      byte[] combinedBytes = new byte[headerBytes.length + 4];

      System.arraycopy(headerBytes, 0, combinedBytes, 0, headerBytes.length);
      mediaFrame.setBytes(combinedBytes, combinedBytes.length);
      mediaFrame.setTimestamp(0);
      mediaFrame.setHeader(true);

      return headerBytes.length;
    }
    catch (FlvException e)
    {
      throw new IOException("Error reading FLV header: " + e.getMessage());
    }
  }

  @Override
  public int readMediaFrame(MediaFrame mediaFrame) throws IOException
  {
    mediaFrame.setBytes(null, 0);
    mark(1024 * 32);
    try
    {
      FlvTag tag = this.getNextTag();
      if (tag == null)
      {
        return 0;
      }
      else if (tag.bodySize == 0)
      {
        // We have no body size for some reason. Treat that like an error.
        reset();
        return 0;
      }
      else
      {
        // Get the tag's bytes that include header and body
        byte[] tagBytes = tag.getBytes();
        byte[] tagBytesWithPrevSize = new byte[tagBytes.length + 4];
        System.arraycopy(tagBytes, 0, tagBytesWithPrevSize, 0, tagBytes.length);
        // fill in the prev size
        int prevTagSize = tagBytes.length;
        int sizeOffset = tagBytes.length;
        tagBytesWithPrevSize[sizeOffset + 1] = (byte) ((prevTagSize >>> 16) & 0xFF);
        tagBytesWithPrevSize[sizeOffset + 2] = (byte) ((prevTagSize >>> 8) & 0xFF);
        tagBytesWithPrevSize[sizeOffset + 3] = (byte) (prevTagSize & 0xFF);

        mediaFrame.setBytes(tagBytesWithPrevSize, tagBytesWithPrevSize.length);
        mediaFrame.setSize(tagBytesWithPrevSize.length);
        mediaFrame.setTimestamp(tag.getTimeStamp());

        // Keep the parsed tag on FLV frames
        if ((mediaFrame instanceof FlvFrame))
        {
          ((FlvFrame) mediaFrame).setFlvTag(tag);
        }

        if (mediaFrame.getBytes()[0] == 9)
        {
          if (!(mediaFrame.getBytes()[11] == 0x17) || !(mediaFrame.getBytes()[12] == 0x00))
          {
            headerIntact = false;
          }
        }
        if (mediaFrame.getBytes()[0] == 8)
        {
          if (!(mediaFrame.getBytes()[11] == (byte) 0xAF) || !(mediaFrame.getBytes()[12] == 0x00))
          {
            headerIntact = false;
          }
        }
        mediaFrame.setHeader(headerIntact);

        // Mark the frame as keyframe if it contains an I-frame
        if (mediaFrame.getBytes()[0] == 9 && (int) ((tagBytes[11] >>> (4)) & 0x0F) == 1)
        {
          mediaFrame.setKeyFrame(true);
        }

        return tagBytes.length;
      }
    }
    catch (FlvException e)
    {
      reset();
      return 0;
    }
  }
}
