package minelia.ra;

public class NativeLib 
{
   static {
      // Runs once per class load. The path is logged first so that a failed load shows where it
      // searched.
      System.out.println("java.library.path in system property --- " + System.getProperty("java.library.path"));
      // Dynamic link library with native method implementation.
      System.loadLibrary( "nativesample" );
   }

   public NativeLib() { }

   // Native method declaration.
   public native String sayHello( String message );
}
