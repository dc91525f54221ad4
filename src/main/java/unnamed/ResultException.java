/*
 * Exception type that forwards an int and a cause unchanged to ErrorException.
 */
package unnamed;

public final class ResultException extends ErrorException
{
    public ResultException(int i, Exception exc)
    {
        super(i, exc);
    }
}
