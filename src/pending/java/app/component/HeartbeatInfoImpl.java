/*
 * Builds a heartbeat header string from the registered version entries. The component spec asks
 * the container for the set of VersionInfo and pairs it with the InfoData singleton. The
 * constructor formats that set once, and getHeader appends whatever versions InfoData holds at
 * call time.
 */
package app.component;

import java.util.Iterator;
import java.util.Set;

import components.ComponentResolver;
import components.ComponentSpec;
import components.DependencySpec;

public class HeartbeatInfoImpl implements HeartbeatInfo {
    private final String heartbeatHeader;
    private final InfoData heartbeatProvider;

    HeartbeatInfoImpl(Set<VersionInfo> set, InfoData heartbeatProvider) {
        this.heartbeatHeader = formatHeartbeats(set);
        this.heartbeatProvider = heartbeatProvider;
    }

    public static ComponentSpec<HeartbeatInfo> component() {
        return ComponentSpec.builder(HeartbeatInfo.class).add(DependencySpec.setOf(VersionInfo.class)).factory(container -> create(container)).build();
    }

    private static HeartbeatInfo create(ComponentResolver container) {
        return new HeartbeatInfoImpl(container.getSet(VersionInfo.class), InfoData.getInstance());
    }

    // Joins the entries as name/version, separated by spaces.
    private static String formatHeartbeats(Set<VersionInfo> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<VersionInfo> it = set.iterator();
        while (it.hasNext()) {
            VersionInfo versionInfo = it.next();
            sb.append(versionInfo.getName());
            sb.append('/');
            sb.append(versionInfo.getVersion());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getHeader() {
        // Example: entries a/1 and b/2 with InfoData versions c/3 give "a/1 b/2 c/3"; with no
        // InfoData versions the cached "a/1 b/2" is returned; an empty set with c/3 gives " c/3".
        // The order follows each set's iteration order.
        if (this.heartbeatProvider.getVersions().isEmpty()) {
            return this.heartbeatHeader;
        }
        return this.heartbeatHeader + " " + formatHeartbeats(this.heartbeatProvider.getVersions());
    }
}
