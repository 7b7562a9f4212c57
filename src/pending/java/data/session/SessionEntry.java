/*
 * Immutable session record with a header, count and size limits, and an expiry time. Its extras
 * and body are exposed through InfoData's getExtras and getBody, and isExpiredAt compares the
 * expiry time against a time the caller supplies.
 */
package data.session;

public class SessionEntry implements InfoData {
    public final long expiryTime;
    public final SessionHeader header;
    public final SessionExtras extras;
    public final int maxCount;
    public final int maxSize;

    public final SessionBody body;

    public SessionEntry(long expiryTime, SessionHeader header, SessionBody body, SessionExtras extras, int maxCount, int maxSize) {
        this.expiryTime = expiryTime;
        this.header = header;
        this.body = body;
        this.extras = extras;
        this.maxCount = maxCount;
        this.maxSize = maxSize;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public SessionHeader getHeader() {
        return header;
    }

    @Override
    public SessionExtras getExtras() {
        return extras;
    }

    @Override
    public SessionBody getBody() {
        return body;
    }


    /**
     * The comparison is strict: with expiryTime 1000, a currentTime of 1000 gives false and 1001
     * gives true.
     */
    public boolean isExpiredAt(long currentTime) {
        return (expiryTime < currentTime);
    }
}
