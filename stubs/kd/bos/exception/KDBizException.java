// Stand-in for the host report platform: a business error whose message is shown to the user.
package kd.bos.exception;

import java.io.PrintWriter;
import java.io.StringWriter;

public class KDBizException extends RuntimeException {

    public KDBizException(String message) {
        super(message);
    }

    public String getStackTraceMessage() {
        StringWriter writer = new StringWriter();
        printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
