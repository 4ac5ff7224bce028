/*
 * Implements DebugBox with logged id access; its extra property is reachable only through this
 * concrete class, not through the DebugBox interface.
 */
package minelia.ra;

import minelia.util.LogWrapper;

/**
 * Id handling matches DebugBoxImpl, plus one extra string property that has nothing to do with
 * the id.
 */
public class DebugBoxImpl2 implements DebugBox 
{
  private static final String CLASS = "DebugBoxImpl2:";
  private String boxId;

  public String getTestStringAO2() {
    return testStringAO2;
  }

  public void setTestStringAO2( String testStringAO2 ) {
    this.testStringAO2 = testStringAO2;
  }

  /**
   * Starts null until setTestStringAO2 is called; declared after its accessors, which Java allows
   * for fields.
   */
  private String testStringAO2;
    
  public DebugBoxImpl2 (  ){
      
  }

  public void setId( String boxId ){
    String METHOD  = CLASS + "setId( String boxId ):";
    LogWrapper.debug( METHOD + "START" );
    LogWrapper.debug( METHOD + "boxId:" + boxId );
    LogWrapper.debug( METHOD + "END" );
    // Set last, after logging; null is stored as given.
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
