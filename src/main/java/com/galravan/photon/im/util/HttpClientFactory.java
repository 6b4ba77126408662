/*
 * Builds the shared OkHttp client used for HTTP calls, with TLS 1.2, a trust manager that accepts
 * the platform's certificates or a root certificate bundled as an app asset, fixed timeouts, a
 * strict host-name check, and an interceptor that retries failed calls and records timing reports.
 * getClient creates the client once, under a class lock. It loads the asset through AppInfo's
 * context, so AppInfo.setContext must have run before the first call. For the history-message
 * endpoint, the interceptor hands each attempt's status and cost to BaseStatUrlProvider for
 * real-time upload and to MMFileHelper for periodic reporting.
 */
package com.galravan.photon.im.util;

import android.text.TextUtils;

import com.galravan.mmfile.MMFileHelper;
import com.galravan.photon.im.BaseStatUrlProvider;
import com.galravan.photon.im.statistic.IMPeriodicReport;
import com.galravan.photon.im.statistic.IMRealTimeReport;
import com.google.gson.Gson;

import app.helper.DialogManager;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.conn.ssl.AbstractVerifier;

public class HttpClientFactory {
    public static volatile OkHttpClient DEFAULT_CLIENT;

    // Trusts the platform's certificates first and falls back to the bundled root certificate.
    public static final class PinnedTrustManager implements X509TrustManager {
        /**
         * Platform trust manager, built from the system key store.
         */
        public X509TrustManager localTrustManager;
        public X509TrustManager pinnedTrustManager;

        public PinnedTrustManager(X509TrustManager x509TrustManager) throws KeyStoreException, NoSuchAlgorithmException {
            TrustManagerFactory instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store makes the factory use the platform's default CA certificates.
            instance.init((KeyStore) null);
            this.localTrustManager = HttpClientFactory.findX509TrustManager(instance.getTrustManagers());
            this.pinnedTrustManager = x509TrustManager;
        }

        @Override
        public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            try {
                this.localTrustManager.checkServerTrusted(chain, authType);
            } catch (CertificateException e) {
                // If the bundled certificate also rejects the chain, its CertificateException
                // propagates and the handshake fails.
                this.pinnedTrustManager.checkServerTrusted(chain, authType);
            }
            // Called with no format arguments, so PimLog formats nothing here.
            PimLog.logWarning("MyTrustManager", "checkServerTrusted without host");
        }

        @Override
        public final void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public final X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * Runs the request, retrying on I/O failure or a non-2xx response, and for history-message
     * calls reports each attempt's status code and cost.
     */
    public static final class RetryInterceptor implements Interceptor {
        @Override
        public final Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            IOException failure = null;
            Response response = null;
            int attempt = 0;
            // Up to three attempts while the call fails or the response is not successful.
            while (true) {
                long startTime = System.currentTimeMillis();
                int statusCode = -1;
                int code;
                failure = null;
                try {
                    // Closes the unsuccessful response of the previous attempt before retrying, so
                    // its connection is released.
                    if (response != null) {
                        response.close();
                    }
                    response = chain.proceed(request);
                    code = response.code();
                } catch (IOException e) {
                    // Timeouts get code -1 and other I/O errors get 0, so the reporting below can
                    // tell them apart.
                    failure = e;
                    if (failure instanceof SocketTimeoutException) {
                        code = -1;
                    } else {
                        code = 0;
                    }
                }
                BaseStatUrlProvider provider = BaseStatUrlProvider.getInstance();
                HttpUrl url = request.url();
                String host = url.host();
                List<String> segments = url.pathSegments();
                // Reports only when reporting is both enabled and allowed, when the filter is
                // absent, empty or names im-connect-ap, and when the path has a getHisMsgList
                // segment.
                if (provider.reportEnabled && provider.reportAllowed
                        && (provider.reportFilter == null || provider.reportFilter.isEmpty() || provider.reportFilter.contains("im-connect-ap"))
                        && segments.contains("getHisMsgList")) {
                    // Joins the non-empty path segments with leading slashes; for example,
                    // segments im and getHisMsgList give /im/getHisMsgList.
                    String path = "";
                    for (String segment : segments) {
                        if (!TextUtils.isEmpty(segment)) {
                            path = DialogManager.concat(DialogManager.concat(path, "/"), segment);
                        }
                    }
                    long cost = System.currentTimeMillis() - startTime;
                    // Cost is capped at 10000 ms. A non-timeout I/O error counts as the full 10000
                    // and keeps status -1, while a timeout keeps its measured cost and reports -1.
                    // For example, a 230 ms reply with code 200 reports 200 and 230, and a 12000
                    // ms reply reports 10000.
                    long reportedCost = 10000L;
                    if (code == 0) {
                        cost = 10000L;
                    } else {
                        statusCode = code;
                    }
                    if (cost <= 10000L) {
                        reportedCost = cost;
                    }
                    PimLog.logWarning("PIM", "reportHttpReq domain:" + host + " urlPath:" + path + " statusCode:" + statusCode + " cost:" + reportedCost);
                    if (provider.realTimeReportEnabled) {
                        Map<String, Object> attributes = provider.buildAttributes(reportedCost);
                        attributes.put("domain", host);
                        attributes.put("path", path);
                        attributes.put("status_code", statusCode);
                        IMRealTimeReport.LogsBean logsBean = new IMRealTimeReport.LogsBean();
                        logsBean.setAttributes(attributes);
                        logsBean.setIndicator("im-http-request");
                        logsBean.setTime(System.currentTimeMillis());
                        // Keeps at most 1000 pending real-time logs by dropping the oldest before
                        // adding.
                        if (provider.realTimeReport.getLogs().size() >= 1000) {
                            provider.realTimeReport.getLogs().remove(0);
                        }
                        provider.realTimeReport.getLogs().add(logsBean);
                        provider.uploadRealTimeReport();
                    }
                    if (provider.periodicReportEnabled) {
                        IMPeriodicReport periodicReport = new IMPeriodicReport();
                        periodicReport.setIndicator("im-http-request");
                        periodicReport.setTime(System.currentTimeMillis());
                        Map<String, Object> attributes = provider.buildAttributes(reportedCost);
                        attributes.put("domain", host);
                        attributes.put("path", path);
                        attributes.put("status_code", statusCode);
                        periodicReport.setAttributes(attributes);
                        // Each periodic record is serialized to JSON with Gson and handed to
                        // MMFileHelper under the PIM_REPORT key.
                        MMFileHelper.write("PIM_REPORT", new Gson().toJson(periodicReport));
                    }
                }
                // Stops at the first attempt that returns a 2xx response.
                if (failure == null && (response == null || response.isSuccessful())) {
                    break;
                }
                // attempt counts from 0, so after attempt 2 the loop ends with whatever the third
                // attempt produced.
                if (attempt >= 2) {
                    break;
                }
                attempt++;
            }
            // Only the last attempt's failure is thrown, since failure is reset each iteration; a
            // final non-2xx response is returned open to the caller.
            if (failure != null) {
                throw failure;
            }
            return response;
        }
    }

    /**
     * Returns the first X509TrustManager in the array, or null when there is none.
     */
    public static X509TrustManager findX509TrustManager(TrustManager[] trustManagerArr) {
        for (TrustManager trustManager : trustManagerArr) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }

    // Builds trust managers from the given certificate streams and closes them; null when loading fails.
    public static TrustManager[] createTrustManagers(InputStream... streams) {
        // Null or empty input returns null, as does any failure while loading certificates, after
        // the exception is logged.
        if (streams != null && streams.length > 0) {
            try {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null);
                int index = 0;
                for (InputStream stream : streams) {
                    // Each certificate is stored under its position as alias ("0", "1", ...), and
                    // its stream is closed right after the certificate is parsed.
                    keyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(stream));
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            PimLog.logException("PIM_", e);
                        }
                    }
                }
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init(keyStore);
                return trustManagerFactory.getTrustManagers();
            } catch (NoSuchAlgorithmException | CertificateException | KeyStoreException e) {
                PimLog.logException("PIM_", e);
            } catch (Exception e) {
                PimLog.logException("PIM_", e);
            }
            return null;
        }
        return null;
    }

    public static SSLSocketFactory createSslSocketFactory(InputStream[] inputStreamArr) {
        TrustManager[] createTrustManagers = createTrustManagers(inputStreamArr);
        try {
            // Requests a context for the TLSv1.2 protocol; the checked setup errors below are
            // rethrown as AssertionError.
            SSLContext instance = SSLContext.getInstance("TLSv1.2");
            TrustManager[] trustManagerArr = null;
            if (createTrustManagers != null) {
                // Wraps the first X509 manager built from the bundled certificate, so the
                // platform's CAs are tried before it.
                trustManagerArr = new TrustManager[]{new PinnedTrustManager(findX509TrustManager(createTrustManagers))};
            }
            // Without the bundled certificate the platform's default trust managers are used.
            instance.init(null, trustManagerArr, new SecureRandom());
            return instance.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
    }

    public static OkHttpClient getClient() {
        // Double-checked lazy creation: the volatile field lets callers skip the lock once the
        // client exists, and the second check under the lock keeps concurrent first calls from
        // building two clients.
        if (DEFAULT_CLIENT == null) {
            synchronized (HttpClientFactory.class) {
                if (DEFAULT_CLIENT == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.addInterceptor(new RetryInterceptor());
                    // Each attempt may spend 15 s writing, 5 s reading and 10 s connecting, and
                    // the retry interceptor can repeat the attempt.
                    builder.writeTimeout(15L, TimeUnit.SECONDS);
                    builder.readTimeout(5L, TimeUnit.SECONDS);
                    builder.connectTimeout(10L, TimeUnit.SECONDS);
                    // The socket factory and the trust manager each read the bundled certificate
                    // asset on their own.
                    builder.sslSocketFactory(getDefaultSocketFactory(), getDefaultTrustManager());
                    builder.hostnameVerifier(new AbstractVerifier() {
                        @Override
                        public final void verify(String host, String[] cns, String[] subjectAlts) throws SSLException {
                            // Delegates to AbstractVerifier's matching with the strict sub-domain
                            // flag set, checking the host against the certificate's common names
                            // and subject alternative names.
                            verify(host, cns, subjectAlts, true);
                        }
                    });
                    DEFAULT_CLIENT = new OkHttpClient(builder);
                }
            }
        }
        return DEFAULT_CLIENT;
    }

    public static SSLSocketFactory getDefaultSocketFactory() {
        try {
            // Opens the bundled root certificate from the app assets through AppInfo's context; an
            // I/O failure is logged and null is returned.
            return createSslSocketFactory(new InputStream[]{new BufferedInputStream(AppInfo.getContext().getAssets().open("MomoRootCA.der"))});
        } catch (IOException e) {
            PimLog.logException("PIM_", e);
            return null;
        }
    }

    public static X509TrustManager getDefaultTrustManager() {
        try {
            // Builds its own trust manager from a fresh stream of the same asset, returning null
            // when the asset cannot be opened or the key store setup fails.
            return new PinnedTrustManager(findX509TrustManager(createTrustManagers(new BufferedInputStream(AppInfo.getContext().getAssets().open("MomoRootCA.der")))));
        } catch (IOException e) {
            PimLog.logException("PIM_", e);
            return null;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (KeyStoreException e) {
            e.printStackTrace();
            return null;
        }
    }
}
