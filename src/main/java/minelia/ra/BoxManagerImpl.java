/*
 * Binds a DebugBox to the shared DebugMessageBox, so each call reads or writes the message stack
 * keyed by whatever id the box holds at that moment.
 */
package minelia.ra;

public class BoxManagerImpl implements BoxManager
{

  private static DebugMessageBox mbox = null;
  private DebugBox box = null;
    
  public BoxManagerImpl ( DebugBox box ){
    mbox = DebugMessageBox.createInstance( );
    this.box = box;
  }
  
  public String receiveMessage(){
    return mbox.receiveMessage( box.getId() );
  }
  
  public String[] receiveMessages(){
    return mbox.receiveMessages( box.getId() );
  }
  
  public void sendMessage(String message){
    mbox.sendMessage( box.getId(), message);
  }
  
}
