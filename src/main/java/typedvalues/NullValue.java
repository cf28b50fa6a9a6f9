/*
 * An AMF value with no payload: it serializes to the single type byte 6, reads nothing from a
 * stream, and uses a constant hash of 31. Its equals accepts any NullValue whose getType returns
 * 6.
 */
package typedvalues;

import java.io.DataInputStream;

public class NullValue extends AmfValue {
   public NullValue(){ };

@Override
   public boolean equals(Object aOther){
      if (this == aOther) return true;
      if (aOther == null) return false;
      if (!(aOther instanceof NullValue)) return false;
      return 6 == ((NullValue)aOther).getType() ? (true) : (false);
   };

   public byte[] getBytesInternal(){
      byte[] buffer = new byte[1];
      buffer[0] = 6;
      return buffer;
   };

   public int getType(){
      return 6;
   };

   public int hashCode(){
      return 31;
   };

   /**
    * Nothing follows the type marker for this value, so the stream is left untouched.
    */
   @Override public void initFromStream(DataInputStream aStream){ };
   
   @Override
   public NullValue clone() {
     return (NullValue) super.clone();
   }

}
