/*
 * Immutable holder for connection settings: app identity, connection state, token, endpoint,
 * region and a timeout in milliseconds, all fixed at construction.
 */
package data.session;

import connection.ConnectionState;

public class ConnectionConfig {
    public final ConnectionState connectionState;
    public final String appId;
    public final String appName;
    public final String versionName;
    public final String packageName;
    public final String token;
    public final String endpoint;
    public final String region;
    public final int timeoutMillis;

    /**
     * The arguments come in a different order from the fields, with region before endpoint. Both
     * are Strings, so swapped values still compile.
     */
    public ConnectionConfig(String appId, String appName, String packageName, String versionName, ConnectionState state, String token, String region, String endpoint, int timeout) {
        this.appId = appId;
        this.appName = appName;
        this.packageName = packageName;
        this.versionName = versionName;
        this.connectionState = state;
        this.token = token;
        this.endpoint = endpoint;
        this.region = region;
        this.timeoutMillis = timeout;
    }
}
