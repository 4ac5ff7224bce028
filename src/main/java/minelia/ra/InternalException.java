package minelia.ra;

/**
 * <p>InternalException is an exception class that is thrown when
 * internal error occurs.</p>
 * <p>Unchecked, so the lifecycle methods can throw it without declaring it.</p>
 */
public class InternalException extends RuntimeException {
    private final static long serialVersionUID = 1;
    
    public InternalException() {
        super();
    }
    
    public InternalException(String msg) {
        super(msg);
    }
}
