package media.flv;

import media.MediaFrame;

public class FlvFrame extends MediaFrame
{
  // The FlvTag that this MediaFrame encapsulates. It is set by the FlvReader when it reads the frame.
  public FlvTag flvTag;
  
  public FlvTag getFlvTag()
  {
    return flvTag;
  }

  public void setFlvTag(FlvTag tag)
  {
    flvTag = tag;
  }
}
