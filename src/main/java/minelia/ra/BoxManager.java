/*
 * Message-box operations: receive one or all messages, send one.
 */
package minelia.ra;

public interface BoxManager 
{
  public String receiveMessage();
  
  public String[] receiveMessages();
  
  public void sendMessage(String message);
  
}
