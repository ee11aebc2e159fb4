/*
 * Starts each transport through the statically imported controls, checks its port is held while it
 * runs, then stops it and checks the port is freed or reported as zero.
 */
package JalteTec;

import static JalteTec.JalteTec_2.*;
import static org.junit.Assert.*;
import org.junit.Test;

public class JalteTec_2Test {
    @Test
    public void obfs4proxyRunsTillStopped() {
        setStateLocation("build/pt");
        assertTrue(obfs4ProxyVersion().startsWith("obfs4proxy"));
        long port = startObfs4Proxy("", false, false, "INFO");
        assertFalse(isPortAvailable(port));
        stopObfs4Proxy();
        assertTrue(isPortAvailable(port));
    }

    @Test
    public void dnsttHoldsAPortTillStopped() {
        long port = startDnstt("", "", "", "");
        assertEquals(port, dnsttPort());
        stopDnstt();
        assertEquals(0, dnsttPort());
    }
}
