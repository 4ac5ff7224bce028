/*
 * Drives ResourceAdapterImpl through its lifecycle and endpoint bookkeeping, with dynamic proxies
 * standing in for the BootstrapContext, the MessageEndpointFactory and the JNDI Context. The
 * lifecycle test expects stop before start, a second start, or a bootstrap that throws to be
 * rejected, and it counts Context close calls. The endpoints test expects activation to need a
 * started adapter and each factory to be registered only once.
 */
package minelia.ra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Proxy;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;

import javax.resource.spi.BootstrapContext;
import javax.resource.spi.ResourceAdapterInternalException;
import javax.resource.spi.endpoint.MessageEndpointFactory;

import org.junit.Test;

public class ResourceAdapterImplTest
{
  /**
   * Installed as the JNDI initial context factory through a system property; each Context it
   * returns adds one to closed when close is called and answers null to every call.
   */
  public static class Contexts implements InitialContextFactory
  {
    static int closed;

    public Context getInitialContext( Hashtable<?, ?> env ){
      return (Context) Proxy.newProxyInstance( Context.class.getClassLoader(),
        new Class<?>[]{ Context.class }, ( p, method, args ) -> {
          closed += method.getName().equals( "close" ) ? 1 : 0;
          return null;
        } );
    }
  }

  /**
   * A failing proxy throws on any call; otherwise equals is identity and every other method
   * returns null.
   */
  private static <T> T proxy( Class<T> type, boolean failing ){
    return type.cast( Proxy.newProxyInstance( type.getClassLoader(), new Class<?>[]{ type },
      ( p, method, args ) -> {
        if ( failing ){
          throw new IllegalStateException( "no work manager" );
        }
        return method.getName().equals( "equals" ) ? p == args[0] : null;
      } ) );
  }

  @Test
  public void lifecycle() throws Exception {
    ResourceAdapterImpl adapter = new ResourceAdapterImpl();
    assertThrows( InternalException.class, adapter::stop );
    assertThrows( ResourceAdapterInternalException.class,
      () -> adapter.start( proxy( BootstrapContext.class, true ) ) );
    System.setProperty( Context.INITIAL_CONTEXT_FACTORY, Contexts.class.getName() );
    adapter.start( proxy( BootstrapContext.class, false ) );
    assertThrows( ResourceAdapterInternalException.class,
      () -> adapter.start( proxy( BootstrapContext.class, false ) ) );
    adapter.stop();
    System.clearProperty( Context.INITIAL_CONTEXT_FACTORY );
    // The one successful start followed by stop should close exactly one context.
    assertEquals( 1, Contexts.closed );
  }

  @Test
  public void endpoints() throws Exception {
    ResourceAdapterImpl adapter = new ResourceAdapterImpl();
    MessageEndpointFactory factory = proxy( MessageEndpointFactory.class, false );
    assertThrows( InternalException.class, () -> adapter.endpointActivation( factory, null ) );
    adapter.start( proxy( BootstrapContext.class, false ) );
    adapter.endpointActivation( factory, null );
    assertThrows( InternalException.class, () -> adapter.endpointActivation( factory, null ) );
    // An endpoint that is still active makes stop fail, so deactivation has to come first.
    assertEquals( "ResourceAdapterImpl:stop():There are active endpoints!",
      assertThrows( InternalException.class, adapter::stop ).getMessage() );
    adapter.endpointDeactivation( factory, null );
    assertThrows( InternalException.class, () -> adapter.endpointDeactivation( factory, null ) );
    adapter.stop();
  }
}
