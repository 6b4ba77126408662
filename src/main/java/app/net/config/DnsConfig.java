package app.net.config;

/**
 * HTTP-DNS 配置: handed to the DNS SDK at start-up; the default settings, nothing to add.
 */
public class DnsConfig {
}
