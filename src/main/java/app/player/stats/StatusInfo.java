/*
 * Exposes an int error code and four string values: wifi, push type, server IP and memory.
 */
package app.player.stats;

public interface StatusInfo {
    int getError();

    String getWifi();

    String getPushType();

    String getServerIP();

    String getMemory();
}
