/*
 * Acts as a connector resource adapter whose lifecycle is guarded by the started flag: start
 * records the bootstrap context, opens a JNDI context and fetches the work manager, and stop
 * closes that context. Between them, endpointActivation and endpointDeactivation add and remove
 * message endpoint factories in activeEndpoints, and stop refuses to run while any remain. Calls
 * out of order throw, and the listener method name and polling interval are plain stored
 * properties with defaults.
 */
package minelia.ra;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.naming.InitialContext;
import javax.resource.NotSupportedException;
import javax.resource.ResourceException;
import javax.resource.spi.ActivationSpec;
import javax.resource.spi.BootstrapContext;
import javax.resource.spi.ResourceAdapter;
import javax.resource.spi.ResourceAdapterInternalException;
import javax.resource.spi.endpoint.MessageEndpointFactory;
import javax.resource.spi.work.Work;
import javax.resource.spi.work.WorkManager;
import javax.transaction.xa.XAResource;

import minelia.util.LogWrapper;

public  class ResourceAdapterImpl implements ResourceAdapter, Serializable
{
  //
  // J2EE container context.
   
  //transient to not serialize
  protected transient BootstrapContext bootCtx;
  /**
   * Transient like bootCtx, so after deserialization both are null until start assigns them again.
   */
  protected transient WorkManager workManager;
  
  private Work pollingThread;
  private InitialContext jndiContext;
        
  private static final String CLASS = "ResourceAdapterImpl:";
  
  private static final String DEFAULT_MESSAGE_LISTENER_METHODNAME = "onMessage";
  /**
   * Initial value of pollingInterval, kept until setPollingInterval replaces it.
   */
  private static final int DEFAULT_POLLING_INTERVAL = 10000;
  
  /**
   * Starts as onMessage; only its setter changes it.
   */
  private String messageListenerMethodName = DEFAULT_MESSAGE_LISTENER_METHODNAME;
  private int pollingInterval = DEFAULT_POLLING_INTERVAL;
  
  public Method onMessageMethod = null;
    
  /**
   * Set true only at the end of a successful start and false at the end of stop; activation,
   * deactivation and stop all check it first.
   */
  public boolean started = false;
  
  /**
   * Holds each activated MessageEndpointFactory once; Vector.contains compares with equals, so two
   * equal factories count as duplicates.
   */
  private Vector activeEndpoints = new Vector();
  
  /**
   * Default constructor
   */
  public ResourceAdapterImpl(  )
  {
    String METHOD = CLASS + "constructor:";
    LogWrapper.debug( METHOD + "START" );
    LogWrapper.debug( METHOD + "END" );
  }
  
  /**
  * Starts the resource adapter and obtains the work manager from the bootstrap context.
  *
  * @param ctx The bootstrap context passed by the application server.
  * @throws ResourceAdapterInternalException if already started or the context setup fails
  */
  public void start( BootstrapContext ctx ) throws ResourceAdapterInternalException {
    String METHOD = CLASS + "start(BootstrapContext ctx):";       
    LogWrapper.debug( METHOD + "START" );
    
    // A second start without an intervening stop is rejected before bootCtx is overwritten.
    if ( started )
    {
      LogWrapper.err( METHOD + "ResourceAdapter is allready started!" );
      throw new ResourceAdapterInternalException( METHOD + "ResourceAdapter is allready started!" );
    }
    //keep reference to BootstrapContext passed by the application server
    bootCtx = ctx;
    
    try{
      //get default context for JNDI
      jndiContext = new InitialContext();
      LogWrapper.debug( METHOD + "call getWorkManager:START" );
      //gets a work manager provided by the application server
      workManager = bootCtx.getWorkManager();
      // A null work manager is only logged; start still completes and sets started.
      if ( workManager != null ){  
          LogWrapper.debug( METHOD + "call getWorkManager:SUCCESS" );
      }
      else{
        LogWrapper.debug( METHOD + "call getWorkManager:WorkManager is null!" );
      }
    }catch(Exception ex){
      LogWrapper.err( METHOD + "call getWorkManager:ERROR:" + ex.toString() );
      // Any failure, including from InitialContext, becomes a ResourceAdapterInternalException
      // carrying the cause's text, and started stays false.
      throw new ResourceAdapterInternalException( METHOD + ex.toString() );
    }
    started = true;
    LogWrapper.debug( METHOD + "END" );
  }
  
  public void stop()
  {
    String METHOD = CLASS + "stop():";
    LogWrapper.debug( METHOD + "START" );
    LogWrapper.debug( METHOD + "active endpoint counts:" + activeEndpoints.size() );
    // Stopping twice, or before any start, throws the unchecked InternalException.
    if ( started == false )
    {
      LogWrapper.err( METHOD + "ResourceAdapter is allready stoped!" );
      throw new InternalException( METHOD + "ResourceAdapter is allready stoped!");
    }
    // Every endpoint must be deactivated first; with one active factory, stop throws and the
    // adapter stays started.
    if ( activeEndpoints.size() != 0 )
    {
      LogWrapper.err( METHOD + "There are active endpoints!" );
      throw new InternalException( METHOD + "There are active endpoints!");
    }
    // A close failure is logged and swallowed so stop still clears the started flag.
    try{
      jndiContext.close();
    }catch(Exception ex){
      LogWrapper.err( METHOD + "close jndiContext:ERROR:" + ex.toString() );
    }
    started = false;
    LogWrapper.debug( METHOD + "END" );
  }
  
	public void endpointActivation(
		MessageEndpointFactory endpointFactory,ActivationSpec spec)
		throws NotSupportedException
	{
    String METHOD = CLASS + "endpointActivation "+
      "(MessageEndpointFactory endpointFactory,"+
      "ActivationSpec spec):";
    
    LogWrapper.debug( METHOD + "START" );
    
    // Activation is accepted only between start and stop.
    if ( started == false )
    {
      LogWrapper.err( METHOD + "ResourceAdapter is not started!" );
      throw new InternalException( METHOD + "ResourceAdapter is not started!");
    }
    // Activating the same factory twice throws; spec is never read.
    if ( activeEndpoints.contains(endpointFactory) == true )
    {
      throw new InternalException( METHOD + "ResourceAdapter is allready activated!");
    }
    // After this, stop throws until the matching endpointDeactivation removes the factory.
    activeEndpoints.add(endpointFactory);
    
    LogWrapper.debug( METHOD + "active endpoint counts:" + activeEndpoints.size() );
        
		LogWrapper.debug( METHOD + "END" );
	}
	
	public void endpointDeactivation(
		MessageEndpointFactory endpointFactory,ActivationSpec spec)
  {
    String METHOD = CLASS + "endpointDeactivation "+
      "(MessageEndpointFactory endpointFactory,"+
      "ActivationSpec spec):";
	
    LogWrapper.debug( METHOD + "START" );
    if ( started == false )
    {
      LogWrapper.err( METHOD + "ResourceAdapter is not started!" );
      throw new InternalException( METHOD + "ResourceAdapter is not started!");
    }
    // Deactivating a factory that was never added, or was already removed, throws.
    if ( activeEndpoints.contains( endpointFactory ) == false )
    {
      throw new InternalException( METHOD + "ResourceAdapter is allready deactivated!");
    }
    // Removes the equal entry, which lets stop proceed once the vector is empty.
    activeEndpoints.remove(endpointFactory);
        
		LogWrapper.debug( METHOD + "END" );
  }
	
  public XAResource[] getXAResources(ActivationSpec[] specs) throws ResourceException
  {
      String METHOD = CLASS + "getXAResources(ActivationSpec[] specs):";
      LogWrapper.debug( METHOD + "START" );
      
      //no XAResources are provided
      
      LogWrapper.debug( METHOD + "END" );
      
      // Null rather than an empty array, whatever specs are passed.
      return null;
  }
  
  public void setMessageListenerMethodName(String messageListenerMethodName) {
    String METHOD = CLASS + "setMessageListenerMethodName(" +
      "String messageListenerMethodName):";
      
    LogWrapper.debug( METHOD + "START" );
    LogWrapper.debug( METHOD + 
       "messageListenerMethodName:" + messageListenerMethodName );
    
    // Stored without validation; a null name is kept as given.
    this.messageListenerMethodName = messageListenerMethodName;
   
    LogWrapper.debug( METHOD + "END" );
  }
  
  public String getMessageListenerMethodName() {
    String METHOD = CLASS + "getMessageListenerMethodName():";
    
    LogWrapper.debug( METHOD + "START" );
    LogWrapper.debug( METHOD + 
      "messageListenerMethodName:" + messageListenerMethodName );
    
    LogWrapper.debug( METHOD + "END" );
    
    return messageListenerMethodName;
  }
  
  public void setPollingInterval(int pollingInterval) {
    String METHOD = CLASS + "setPollingInterval(int pollingInterval):";
    
    LogWrapper.debug( METHOD + "START" );
    LogWrapper.debug( METHOD + "pollingInterval:" + pollingInterval );
    
    // Any int is accepted, including zero or negative values.
    this.pollingInterval = pollingInterval;
    
    LogWrapper.debug( METHOD + "END" );
  }
  
  public int getPollingInterval() {
    String METHOD = CLASS + "getPollingInterval():";
    
    LogWrapper.debug( METHOD + "START" );
    
    LogWrapper.debug( METHOD + "END" );
    
    return pollingInterval;
  }
   
}
