/*
 * Plain holder for one string property, implementing DebugBox2 with no id or logging.
 */
package minelia.ra;

public class DebugBoxImpl3 implements DebugBox2 
{
  public String getTestStringAO3() {
    return testStringAO3;
  }

  public void setTestStringAO3( String testStringAO3 ) {
    this.testStringAO3 = testStringAO3;
  }

  private String testStringAO3;

  public DebugBoxImpl3(  ){

  }
}
