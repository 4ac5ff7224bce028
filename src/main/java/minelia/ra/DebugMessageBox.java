/*
 * Keeps process-wide message stacks keyed by box id, reached through a lazily created shared
 * instance. Sending pushes, logs and hands the text to native code; receiving pops, so the newest
 * message returns first.
 */
package minelia.ra;

import java.util.Hashtable;
import java.util.Stack;

import minelia.util.LogWrapper;

public class DebugMessageBox 
{
  private static DebugMessageBox mb = null;
  /**
   * Static Hashtable, so a null box id throws NullPointerException on get or put.
   */
  static Hashtable messageBox = new Hashtable();
    
  public static synchronized DebugMessageBox createInstance ( )
  {
    if ( mb == null )
    {
      mb = new DebugMessageBox( );
    }
    return ( mb );
  }
  
  public synchronized String receiveMessage ( String boxId ){
    String message = null;
    Stack messages = (Stack) messageBox.get( boxId );
    if ( ( messages != null ) && ( messages.size() > 0 ) ){
      message = (String)messages.pop();
    }
    return( message );
  }
  
  public synchronized String[] receiveMessages( String boxId ){
    Stack messages = (Stack) messageBox.get( boxId );
    String[] str_messages = null;
    if ( ( messages != null ) && ( messages.size() > 0 ) ){
      str_messages = new String[messages.size()];
      for ( int i=0 ; i < str_messages.length ; i++ ){
        // Draining pops LIFO: sending a then b to one box yields {b, a} and leaves it empty.
        str_messages[i] = (String)messages.pop();
      }
    }
    return( str_messages );
  }

  public synchronized void sendMessage ( String boxId, String message ){
    Stack messages = (Stack) messageBox.get( boxId );
    if ( messages == null ){
      messages = new Stack();
      messageBox.put ( boxId, messages );
    }
    // Stored before the native call, so a failure there leaves it queued.
    messages.push( message );
    
    //out message has reached here. print it out.
    LogWrapper.info("OUT-BOUND message: " + message);
    
    //this is where we start invoking the native code. 
    LogWrapper.info("Test calling native code...");
    try 
    {
    	callNativeMethod( message );
    }
    catch (Exception e) 
    {
    	LogWrapper.info("Exception occurred: " + e.toString());
    }
  }
  
  /**
   * Runs under sendMessage's lock; first constructing NativeLib loads the nativesample library.
   */
  public void callNativeMethod( String message ) { 
	  String  retval = null;
	  NativeLib nt = new NativeLib();
      retval = nt.sayHello( message );
      System.out.println( "Native code invocation returned "+retval );
  }
  
}
