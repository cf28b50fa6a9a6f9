package typedvalues;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Base of the AMF typed values: each value knows its AMF type marker, writes itself as bytes
 * (type marker first) and reads its payload from a stream.
 */
public abstract class AmfValue implements Cloneable {

   public abstract int getType();

   public abstract byte[] getBytesInternal();

   public abstract void initFromStream(DataInputStream aStream) throws IOException;

   public byte[] getBytes() {
      return getBytesInternal();
   }

   @Override
   public AmfValue clone() {
      try {
         return (AmfValue) super.clone();
      } catch (CloneNotSupportedException e) {
         throw new AssertionError(e);
      }
   }
}
