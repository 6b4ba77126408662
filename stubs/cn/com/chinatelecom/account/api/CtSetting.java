// Stand-in for China Telecom account SDK cn.com.chinatelecom.account (not served by Maven Central): request timeouts in milliseconds.
package cn.com.chinatelecom.account.api;

public class CtSetting {

    private int connTimeout = 3000;
    private int readTimeout = 3000;
    private int totalTimeout = 6000;

    public void setConnTimeout(int connTimeout) {
        this.connTimeout = connTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setTotalTimeout(int totalTimeout) {
        this.totalTimeout = totalTimeout;
    }

    public int getConnTimeout() {
        return connTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getTotalTimeout() {
        return totalTimeout;
    }
}
