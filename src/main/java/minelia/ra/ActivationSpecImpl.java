package minelia.ra;

import javax.resource.spi.ActivationSpec;
import javax.resource.spi.InvalidPropertyException;
import javax.resource.spi.ResourceAdapter;

/**
 * Activation spec of the inbound message listener; it has no properties of its own.
 */
public class ActivationSpecImpl implements ActivationSpec
{
  private ResourceAdapter resourceAdapter;

  public ResourceAdapter getResourceAdapter(){
    return resourceAdapter;
  }

  public void setResourceAdapter( ResourceAdapter resourceAdapter ){
    this.resourceAdapter = resourceAdapter;
  }

  public void validate() throws InvalidPropertyException {
  }
}
