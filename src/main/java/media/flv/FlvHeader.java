package media.flv;

import media.ByteSource;
import com.stw.core.media.format.flv.FlvException;
import util.ByteUtil;

import java.io.IOException;
import java.util.Arrays;

/**
 * Represents an FLV header, exposing various properties to allow access to the header and its contents.
 */
public class FlvHeader
{
  /**
   * Size of the header in bytes (always 9).
   */
  public static final int HEADER_SIZE = 9;
  
  /**
   * Bit in the flags that determines whether audio is present.
   */
  public static final int FLAG_AUDIO = 0x04;
  
  
  /**
   * Bit in the flags that determines whether video is present.
   */
  public static final int FLAG_VIDEO = 0x01;

  
  
  
  public byte[] signature = { 0x46, 0x4C, 0x56 };
  public byte version = 0x01;
  public byte flags = 0x00;
  public int offset = HEADER_SIZE;
  
  public byte[] headerBytes;
  
  
  public FlvHeader()
  {
    headerBytes = new byte[HEADER_SIZE];
    headerBytes[0] = signature[0];
    headerBytes[1] = signature[1];
    headerBytes[2] = signature[2];
    headerBytes[3] = version;
    headerBytes[4] = flags;
    ByteUtil.intToBytes32(offset, headerBytes, 5,true);
  }
  
  public FlvHeader(ByteSource bs) throws FlvException, IOException
  {
    byte[] headerBytes = new byte[HEADER_SIZE];
    int read = bs.readFully(headerBytes, 0, HEADER_SIZE);
    
    if (read < 0)
      throw new IOException("EOF on FLV stream");
    
    if (headerBytes[0] == 0x46 && headerBytes[1] == 0x4C && headerBytes[2] == 0x56)
    {
      signature[0] = headerBytes[0];
      signature[1] = headerBytes[1]; 
      signature[2] = headerBytes[2]; 
      
      version = headerBytes[3];
      flags = headerBytes[4];
      offset = ByteUtil.bytesToInt32(headerBytes,5,true);
      
      this.headerBytes = headerBytes;
      
      // Read in the 4 empty bytes after the header. Usually 0, may contain first prev tag size though
      byte[] emptBytes = new byte[4];
      bs.readFully(emptBytes, 0, 4);
    }
    else
      throw new FlvException("Invalid FLV signature: " + Arrays.toString(headerBytes));
  }

  /**
   * Returns the underlying FLV header as a byte array.
   */
  public byte[] getBytes()
  {
    return headerBytes;
  }
  
  /**
   * Returns the flags used within this FLV header
   */
  public byte getFlags()
  {
    return flags;
  }
  
  /**
   * Returns the offset that this header indicates (normally 9).
   */
  public int getOffset()
  {
    return offset;
  }
  
  /**
   * Returns the FLV signature, usually "FLV".
   */
  public byte[] getSignature()
  {
    return signature;
  }
  
  /**
   * Returns the size of this FLV header in bytes (normally 9).
   */
  public int getSize()
  {
    return headerBytes.length;
  }
  
  /**
   * Returns the version byte of this FLV header. Usually 0x01.
   */
  public byte getVersion()
  {
    return version;
  }
  
  /**
   * Returns true if the header indicates audio will be present in the stream, false otherwise. Note that there is no 
   * guarantee that <code>hasAudio</code> and the presence of audio in the stream are in sync.
   */
  public boolean hasAudio()
  {
    return (flags & FLAG_AUDIO) != 0;
  }

  /**
   * Returns true if the header indicates video will be present in the stream, false otherwise. Note that there is no 
   * guarantee that <code>hasVideo</code> and the presence of video in the stream are in sync.
   */
  public boolean hasVideo()
  {
    return (flags & FLAG_VIDEO) != 0;
  }
  
  /**
   * Sets the FLV audio flag, that indicates whether audio will be present in the stream or not.
   * 
   * @param hasAudio -
   *          if true -> audio will be present in the stream, if false -> audio will not be present in the stream.
   */
  public void setAudio(boolean hasAudio)
  {
    setFlags((byte) (hasAudio ? flags | FLAG_AUDIO : flags & (~FLAG_AUDIO)));
  }
  
  /**
   * Sets the FLV flags to those provided
   * 
   * @param flags -
   *          byte which describes the flags that will be set for this header.
   */
  public void setFlags(byte flags)
  {
    this.flags = flags;
    this.headerBytes[4] = flags;

  }

  /**
   * Sets the offset of this header.
   * 
   * @param offset - The offset to set. Should be 9.
   */
  public void setOffset(int offset)
  {
    this.offset = offset;
    ByteUtil.intToBytes32(offset, headerBytes, 5, true);
  }
  
  /**
   * Sets the version byte of the header. Should be 0x01.
   * 
   * @param version -
   *          The version byte. Should be 0x01..
   */
  public void setVersion(byte version)
  {
    this.version = version;
    headerBytes[3] = version;
  }
  
  /**
   * Sets the FLV video flag, that indicates whether video will be present in the stream or not.
   * 
   * @param hasVideo -
   *          if true -> video will be present in the stream, if false -> video will not be present in the stream.
   */
  public void setVideo(boolean hasVideo)
  {
    setFlags((byte) (hasVideo ? flags | FLAG_VIDEO : flags & (~FLAG_VIDEO)));
  }

  @Override
  public String toString()
  {
    return "FlvHeader [signature=" + Arrays.toString(signature) + ", version=" + version + ", flags=" + flags
        + ", offset=" + offset + ", headerBytes=" + Arrays.toString(headerBytes) + "]";
  }
  
  

}
