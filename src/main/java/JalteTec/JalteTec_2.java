/*
 * Static native bridge that starts and stops several local proxy transports, reports their ports
 * and keeps a state directory setting. Loading the class runs the static initializer, which
 * touches Seq and then calls _init, before any native method here can be reached. Each start
 * method has a matching stop method.
 */
package JalteTec;

import go.Seq;

@SuppressWarnings({"RedundantSuppression","unused"})
public abstract class JalteTec_2  {
    static { Seq.touch(); _init(); }
    // The private constructor together with the abstract modifier leaves the class usable only
    // through its static methods.
    private JalteTec_2() {} // uninstantiable
    
    // Calling this forces the static initializer to run
    public static void touch() {}
    
    private static native void _init();
    
    public static native void setStateLocation(String dir) ;
    
    public static native String getStateLocation() ;
    
    public static native long dnsttPort() ;
    
    public static native long hysteriaPort() ;
    
    // The port is taken as a long, the same type every port getter returns.
    public static native boolean isPortAvailable(long port) ;
    
    public static native long meekPort() ;
    
    public static native long obfs2Port() ;
    
    public static native long obfs3Port() ;
    
    public static native long obfs4Port() ;
    
    public static native String obfs4ProxyVersion() ;
    
    public static native long scramblesuitPort() ;
    
    // Every start method passes its arguments to native code with no checks on the Java side and
    // returns a long.
    public static native long startDnstt(String domain, String publicKey, String recursive, String dnstt4asocks) ;
    
    public static native long startHysteria(String configData, String configDir, String protocol) ;
    
    public static native long startObfs4Proxy(String arguments, boolean enableLogging, boolean unsafeLogging, String logLevel) ;
    
    public static native long startV2RayWechat(String destination, String proxy, String localSocks5) ;
    
    public static native long startV2RayWs(String destination, String path, String proxy, String localSocks5) ;
    
    public static native long startV2raySrtp(String destination, String proxy, String localSocks5) ;
    
    // Stop methods take no arguments and return nothing, so Java gets no result back from them.
    public static native void stopDnstt() ;
    
    public static native void stopHysteria() ;
    
    public static native void stopObfs4Proxy() ;
    
    public static native void stopV2RaySrtp() ;
    
    public static native void stopV2RayWechat() ;
    
    public static native void stopV2RayWs() ;
    
    // Like the other port getters, these return a long with no Java-side range check.
    public static native long v2raySrtpPort() ;
    
    public static native long v2rayWechatPort() ;
    
    public static native long v2rayWsPort() ;
}
