/*
 * Holds a mutable string id for a message box.
 */
package minelia.ra;

public interface DebugBox 
{
  public void setId( String id );
  public String getId( );
}
