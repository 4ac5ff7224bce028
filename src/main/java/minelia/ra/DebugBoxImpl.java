/*
 * Stores a box id and logs each read and write at debug level, bracketed by START and END lines.
 */
package minelia.ra;

import minelia.util.LogWrapper;

public class DebugBoxImpl implements DebugBox 
{
  private static final String CLASS = "DebugBoxImpl:";
  private String boxId;
    
  public DebugBoxImpl (  ){
      
  }

  public void setId( String boxId ){
    String METHOD  = CLASS + "setId( String boxId ):";
    LogWrapper.debug( METHOD + "START" );
    LogWrapper.debug( METHOD + "boxId:" + boxId );
    LogWrapper.debug( METHOD + "END" );
    // Assigned after the END log line; null or repeated ids are accepted unchecked.
    this.boxId = boxId;
  }
  
  public String getId(){
    String METHOD  = CLASS + "getId():";
    LogWrapper.debug( METHOD + "START" );
    LogWrapper.debug( METHOD + "boxId:" + boxId );
    LogWrapper.debug( METHOD + "END" );
    return boxId;
  }  
  
}
