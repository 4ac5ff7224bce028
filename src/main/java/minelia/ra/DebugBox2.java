/*
 * Get and set access to one string property.
 */
package minelia.ra;

public interface DebugBox2
{
  public String getTestStringAO3();

  public void setTestStringAO3( String testStringAO3 );
}
