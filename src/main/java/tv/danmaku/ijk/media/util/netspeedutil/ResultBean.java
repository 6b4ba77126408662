/*
 * Holds the outcome of one speed-test task as public fields with matching getters and setters,
 * with no validation. On the TcpPing path only ip, cdnip, errcode and rtt are filled.
 */
package tv.danmaku.ijk.media.util.netspeedutil;

import java.util.List;

public class ResultBean {

    public String ip;

    public List<Integer> bandwidth;

    /**
     * Round-trip times in milliseconds, one per round, with -1 for a round that failed or timed
     * out.
     */
    public List<Long> rtt;

    public String cdn;

    /**
     * Set to the address the domain resolved to in the last round that reached the connect step,
     * or to an empty string.
     */
    public String cdnip;

    /**
     * TcpPing writes 1 if any round failed and 0 otherwise.
     */
    public int errcode;

    public String taskid;

    public int tasktype;

    public String dnsip;

    public long connecttime;

    public String domain;

    public String url;



    public List<Integer> getBandwidth() {
        return bandwidth;
    }

    public String getCdn() {
        return cdn;
    }

    public String getCdnip() {
        return cdnip;
    }

    public long getConnecttime() {
        return connecttime;
    }

    public String getDnsip() {
        return dnsip;
    }

    public String getDomain() {
        return domain;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getIp() {
        return ip;
    }

    public List<Long> getRtt() {
        return rtt;
    }

    public String getTaskid() {
        return taskid;
    }

    public int getTasktype() {
        return tasktype;
    }

    public String getUrl() {
        return url;
    }

    public void setBandwidth(List<Integer> bandwidth) {
        this.bandwidth = bandwidth;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public void setCdnip(String cdnip) {
        this.cdnip = cdnip;
    }

    public void setConnecttime(long connecttime) {
        this.connecttime = connecttime;
    }

    public void setDnsip(String dnsip) {
        this.dnsip = dnsip;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Stores the given list itself rather than a copy, so later additions by its owner show up
     * here.
     */
    public void setRtt(List<Long> rtt) {
        this.rtt = rtt;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public void setTasktype(int tasktype) {
        this.tasktype = tasktype;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
