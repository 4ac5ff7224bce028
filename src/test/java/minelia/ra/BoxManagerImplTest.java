/*
 * Checks that managers over debug boxes keep messages apart per box id, return them newest first
 * and give null once drained, and checks the native greeting.
 */
package minelia.ra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class BoxManagerImplTest
{
  /**
   * Each manager wraps a fresh debug box with the given id.
   */
  private static BoxManager manager( String id ){
    DebugBox box = new DebugBoxImpl();
    box.setId( id );
    return new BoxManagerImpl( box );
  }

  @Test
  public void sendAndReceiveNewestFirstPerBox(){
    BoxManager first = manager( "test-box-1" );
    BoxManager second = manager( "test-box-2" );
    first.sendMessage( "A" );
    first.sendMessage( "B" );
    first.sendMessage( "C" );
    second.sendMessage( "X" );
    // C was sent last so it comes out first; B and A follow in reverse order, and an emptied box
    // gives null from both calls.
    assertEquals( "C", first.receiveMessage() );
    assertArrayEquals( new String[]{ "B", "A" }, first.receiveMessages() );
    assertNull( first.receiveMessage() );
    assertNull( first.receiveMessages() );
    assertArrayEquals( new String[]{ "X" }, second.receiveMessages() );
  }

  @Test
  public void nativeSayHelloGreets(){
    assertEquals( "Hello A", new NativeLib().sayHello( "A" ) );
  }
}
