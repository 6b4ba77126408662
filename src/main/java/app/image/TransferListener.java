package app.image;

/**
 * Byte counts are long, so bodies larger than Integer.MAX_VALUE bytes are reported without
 * overflow.
 */
public interface TransferListener {

    /**
     * transfer progress update
     * @param responseEnded is response end
     * @param responseCode code
     * @param totalBytesRead read bytes
     * @param totalBytes expected total bytes
     */
    void onTransferUpdate(boolean responseEnded,
                          int responseCode,
                          long totalBytesRead,
                          long totalBytes);
}
