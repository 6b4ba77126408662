package app.config;

/**
 * Output settings a player's output is configured with (VideoPlayer.configureOutput).
 */
public class OutputFormat {
}
