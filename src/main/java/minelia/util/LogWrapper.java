package minelia.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static logging calls of the minelia classes, over one java.util.logging Logger named minelia.
 */
public class LogWrapper
{
  private static final Logger logger = Logger.getLogger( "minelia" );

  public static void debug( String message ){
    logger.log( Level.FINE, message );
  }

  public static void info( String message ){
    logger.log( Level.INFO, message );
  }

  public static void err( String message ){
    logger.log( Level.SEVERE, message );
  }
}
