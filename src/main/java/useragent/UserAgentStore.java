/*
 * Holds one process-wide user agent string in a mutable static field.
 */
package useragent;

public final class UserAgentStore {

    /**
     * Starts null until some caller assigns it.
     */
    public static String userAgent;
}
