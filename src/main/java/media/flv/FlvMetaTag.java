/*
 * Models an FLV meta tag whose body is an AMF-encoded name string followed by one AMF value. A tag
 * can be built from a name and data, copied or cloned from another tag, or parsed from a
 * ByteSource, where the superclass reads the tag first and parseBody then decodes its body bytes.
 * getBodyBytesInternal writes the same two values back in the same order, so parsing and
 * serializing mirror each other. Each setter calls invalidateBody after changing its field.
 */
package media.flv;

import media.ByteSource;
import typedvalues.AmfObject;
import typedvalues.AmfReader;
import typedvalues.AmfValue;
import typedvalues.StringValue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * FLV meta tag holding a name and its AMF data.
 */
public class FlvMetaTag extends FlvTag
{
  public String metaName;

  public AmfValue amfData;

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }

    // Superclass fields are compared first; the name and data are then compared null-safely, so
    // two null values count as equal.
    if (!super.equals(o))
    {
      return false;
    }

    if (!(o instanceof FlvMetaTag))
    {
      return false;
    }

    FlvMetaTag other = (FlvMetaTag) o;

    if (amfData == null)
    {
      if (other.amfData != null)
        return false;
    }
    else if (!amfData.equals(other.amfData))
    {
      return false;
    }

    if (metaName == null)
    {
      if (other.metaName != null)
      {
        return false;
      }
    }
    else if (!metaName.equals(other.metaName))
    {
      return false;
    }

    return true;
  }
  
  public AmfValue getAmfData()
  {
    return amfData;
  }

  @Override
  public byte[] getBodyBytesInternal()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    OutputStream os = new DataOutputStream(baos);
    try
    {
      // The name must come before the data, because parseBody reads the first AMF value as the
      // name.
      os.write(new StringValue(metaName).getBytes());
      os.write(amfData.getBytes());
    }
    catch (IOException e)
    {
      // Don't have a close to call, this should never happen
    }
    
    return baos.toByteArray();
  }

  public String getMetaName()
  {
    return metaName;
  }

  @Override
  public byte getType()
  {
    return FlvTag.TYPE_META;
  }

  @Override
  public int hashCode()
  {
    int prime = 31;
    int result = super.hashCode();
    result = prime * result + ((amfData == null) ? 0 : amfData.hashCode());
    result = prime * result + ((metaName == null) ? 0 : metaName.hashCode());

    return result;
  }

  @Override
  public void reset()
  {
    // Both fields are cleared after the superclass reset, so a reused tag holds no stale name or
    // data.
    super.reset();
    
    this.metaName = null;
    this.amfData = null;
  }
  
  public void setAmfData(AmfValue amfData)
  {
    this.amfData = amfData;
    
    invalidateBody();
  }
  
  public void setMetaName(String metaName)
  {
    this.metaName = metaName;
    
    invalidateBody();
  }
  
  public FlvMetaTag(String metaName)
  {
    this.metaName = metaName;
    // An empty AmfObject gives getBodyBytesInternal data to write even when no data is ever set.
    this.amfData = new AmfObject();
  }

  public FlvMetaTag(String metaName, AmfValue amfData)
  {
    this.metaName = metaName;
    this.amfData = amfData;
  }
  
  public FlvMetaTag(FlvMetaTag other)
  {
    super(other);
    this.metaName = other.metaName;
    // The same amfData instance is shared with the source tag, whereas clone gives the copy its
    // own cloned amfData.
    this.amfData = other.amfData;
  }

  public FlvMetaTag(ByteSource bs) throws IOException
  {
    // parseBody reads this.bodyBytes, so it must run after the superclass constructor has read the
    // tag.
    super(bs);

    // Parse the meta name and AMF data from the body bytes
    parseBody();
  }

  /**
   * Reads the meta name and the AMF data from the body bytes.
   */
  public final void parseBody() throws IOException
  {
    ByteArrayInputStream bais = null;
    DataInputStream dis = null;
    
    try
    {
      bais = new ByteArrayInputStream(this.bodyBytes);
      dis = new DataInputStream(bais);

      // Get meta name
      metaName = ((StringValue) AmfReader.getAmfData(dis)).getValue();

      // Get meta data
      amfData = AmfReader.getAmfData(dis);
    }
    finally
    {
      // If our setup ended up doing an open here, close.
      if (dis != null)
        dis.close();
    }
  }

  @Override
  public FlvMetaTag clone()
  {
    FlvMetaTag clone = (FlvMetaTag) super.clone();
    clone.amfData = this.amfData.clone();

    return clone;
  }
}
