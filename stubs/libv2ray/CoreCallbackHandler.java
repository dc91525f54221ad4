// Stand-in for the libv2ray proxy core, which is not served: the callbacks the core calls on the app's service.
package libv2ray;

public interface CoreCallbackHandler {
    // Called once the core has started
    long startup();

    // Called once the core has stopped
    long shutdown();

    // Asks the service to keep a socket outside the VPN
    boolean protect(long fd);

    long onEmitStatus(long code, String message);

    long assignFd(String name);
}
