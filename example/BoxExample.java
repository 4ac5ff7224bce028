import java.util.Arrays;

import minelia.ra.BoxManager;
import minelia.ra.BoxManagerImpl;
import minelia.ra.DebugBox;
import minelia.ra.DebugBoxImpl;

/**
 * Sends each argument after the first to the box whose id is the first argument, then receives
 * them back.
 */
public class BoxExample
{
  public static void main( String[] args ){
    DebugBox box = new DebugBoxImpl();
    box.setId( args[0] );
    BoxManager manager = new BoxManagerImpl( box );
    for ( int i = 1 ; i < args.length ; i++ ){
      manager.sendMessage( args[i] );
    }
    System.out.println( manager.receiveMessage() );
    System.out.println( Arrays.toString( manager.receiveMessages() ) );
  }
}
