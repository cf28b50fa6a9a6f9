/*
 * Holds an AMF string and converts it to and from bytes. getBytesInternal writes type byte 2, a
 * two-byte big-endian length and the UTF-8 bytes. initFromStream reads back only the length and
 * bytes, without the type byte, so the stream must already be positioned past it.
 */
package typedvalues;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class StringValue extends AmfValue {
public String _string;

   public StringValue(){};

   public StringValue(String aString){
      _string = aString;
   };

   public boolean equals(Object obj){
      if (this == obj) return true;
      if (obj == null) return false;
      if (!(obj instanceof StringValue)) return false;
      String otherString = ((StringValue)obj)._string;
      if (_string == null) {
         if (otherString != null) return false;
      }
      else if (!_string.equals(otherString)) return false;
      return true;
   };

   public byte[] getBytesInternal(){
     // Uses standard UTF-8, the same encoding initFromStream reads.
     byte[] bytes = _string.getBytes(StandardCharsets.UTF_8);
     int length = bytes.length;
     // Three header bytes precede the text; for "ab" the buffer is {2, 0, 2, 'a', 'b'}. The two
     // length bytes hold only 0 to 65535, matching readUnsignedShort on the reading side.
     byte[] buffer = new byte[length + 3];

     // type
     buffer[0] = 2;
     buffer[1] = (byte)(bytes.length >>> 8);
     buffer[2] = (byte)(bytes.length & 0xFF);
     System.arraycopy(bytes, 0, buffer, 3, length);
     return buffer;
   };

   public int getType(){
      return 2;
   };

   public String getValue(){ return _string; };

   public int hashCode(){
      final int prime = 31;
      // A null string hashes as 0 before 31 is added, so values that equals treats as equal,
      // including two nulls, give equal hashes.
      int result = ((_string == null) ? 0 : _string.hashCode());
      result += prime;
      return result;
   };

   @Override public void initFromStream(DataInputStream aStream)
         throws IOException{
         // Reads a two-byte length followed by standard UTF-8 bytes, the same layout
         // getBytesInternal writes.
         int length = aStream.readUnsignedShort();
         byte[] bytes = new byte[length];
         aStream.readFully(bytes);
         _string = new String(bytes, StandardCharsets.UTF_8);
      };

   public void setValue(String value){ _string = value; };

   @Override
   public StringValue clone() {
      return (StringValue) super.clone();
    }
}
