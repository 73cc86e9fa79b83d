/*
 * Drains an input stream into System.err on a thread the caller starts; an IOException simply ends
 * the copy without reporting anything.
 */
import java.io.IOException;
import java.io.InputStream;

// Passes the solution's standard error on to the tester's own until the stream ends.
public class ErrorReader extends Thread {
    InputStream error;
    public ErrorReader(InputStream error) {this.error = error;}
    @Override
    public void run() {
        try {error.transferTo(System.err);} catch (IOException e) {} // closed when the solution is destroyed
    }
}
