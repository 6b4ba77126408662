/*
 * Empty marker type for a log client; LogUploader casts its instance to HttpLogClient before use.
 */
package auth.log;

public interface LogTarget {


}
