// Stand-in for libgojni, the Go core (see README).
#include <jni.h>
#include <arpa/inet.h>
#include <signal.h>
#include <unistd.h>
#include <map>
#include <string>
#define F(type, name) extern "C" type Java_JalteTec_JalteTec_12_##name(JNIEnv *e, jclass

static std::string state;
static std::map<std::string, long> ports;
static FILE *obfs4proxy;
static long pid, heldPorts[5], held[5];

static int bindTo(long port) {
    int s = socket(AF_INET, SOCK_STREAM | SOCK_CLOEXEC, 0);
    sockaddr_in a{AF_INET, htons(port), {htonl(INADDR_LOOPBACK)}};
    if (bind(s, (sockaddr *)&a, sizeof a)) close(s), s = -1;
    return s;
}

static std::string str(JNIEnv *e, jstring s) {
    const char *c = e->GetStringUTFChars(s, 0);
    std::string r = c;
    e->ReleaseStringUTFChars(s, c);
    return r;
}

F(void, _1init)) {}
F(void, setStateLocation), jstring dir) { state = str(e, dir); }
F(jstring, getStateLocation)) { return e->NewStringUTF(state.c_str()); }
F(jboolean, isPortAvailable), jlong port) { int s = bindTo(port); return s >= 0 && !close(s); }

static void stop() {
    if (obfs4proxy) kill(pid, SIGTERM), pclose(obfs4proxy), obfs4proxy = 0, ports.clear();
}

F(void, stopObfs4Proxy)) { stop(); }

F(jlong, startObfs4Proxy), jstring arguments, jboolean log, jboolean unsafe, jstring level) {
    stop();
    std::string c = "echo $$; TOR_PT_MANAGED_TRANSPORT_VER=1 TOR_PT_STATE_LOCATION='" + state +
        "' TOR_PT_CLIENT_TRANSPORTS=obfs2,obfs3,obfs4,meek_lite,scramblesuit exec obfs4proxy" +
        (log ? " -enableLogging" : "") + (unsafe ? " -unsafeLogging" : "") + " -logLevel='" + str(e, level) +
        "' " + str(e, arguments);
    char name[16];
    int port;
    obfs4proxy = popen(c.c_str(), "r");
    fscanf(obfs4proxy, "%ld VERSION 1", &pid);
    while (fscanf(obfs4proxy, " CMETHOD %15s socks5 127.0.0.1:%d", name, &port) == 2) ports[name] = port;
    return ports["obfs4"];
}

F(jstring, obfs4ProxyVersion)) {
    char v[64] = "";
    FILE *f = popen("obfs4proxy -version", "r");
    fscanf(f, "%63s", v);
    pclose(f);
    return e->NewStringUTF(v);
}

#define PORT(transport) F(jlong, transport##Port)) { return ports[#transport]; }
PORT(obfs2) PORT(obfs3) PORT(obfs4) PORT(scramblesuit)
F(jlong, meekPort)) { return ports["meek_lite"]; }

#define HOLD(i, start, port, stop, ...) F(jlong, start), jstring, jstring, jstring __VA_ARGS__) { \
        long &p = heldPorts[i]; \
        for (p = 20000 + 1000 * i; (held[i] = bindTo(p)) < 0;) p++; \
        return listen(held[i], 8), p; \
    } \
    F(jlong, port)) { return heldPorts[i]; } F(void, stop)) { if (heldPorts[i]) close(held[i]), heldPorts[i] = 0; }
HOLD(0, startDnstt, dnsttPort, stopDnstt, , jstring) HOLD(1, startHysteria, hysteriaPort, stopHysteria)
HOLD(2, startV2RayWs, v2rayWsPort, stopV2RayWs, , jstring) HOLD(3, startV2RayWechat, v2rayWechatPort, stopV2RayWechat)
HOLD(4, startV2raySrtp, v2raySrtpPort, stopV2RaySrtp)
