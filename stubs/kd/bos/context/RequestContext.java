// Stand-in for the host report platform: the logged-in org is read from the system property org.id.
package kd.bos.context;

public class RequestContext {

    public static RequestContext get() {
        return new RequestContext();
    }

    public long getOrgId() {
        return Long.getLong("org.id", 0L);
    }
}
