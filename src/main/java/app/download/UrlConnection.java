/*
 * Implements FileDownloader's connection interface on top of java.net.URLConnection, so downloads
 * go through the platform's URL handling. The constructor opens the connection object but does not
 * connect it. Headers and the request method are set first, then execute connects, and only after
 * that are the response code, headers and stream read. Calls that only make sense for HTTP fall
 * back for other schemes: getResponseCode gives 0 and setRequestMethod gives false.
 */
package app.download;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class UrlConnection implements FileDownloadConnection {

    public URLConnection connection;

    public UrlConnection(String url) throws IOException {
        // openConnection only creates the object; no network traffic happens until execute or a
        // response getter runs.
        connection = new URL(url).openConnection();
        if(connection instanceof HttpURLConnection){
            // The static setter turns off redirect following for every HttpURLConnection created
            // later in the process, and the instance call covers this one, so a 3xx response
            // reaches the caller as it is.
            HttpURLConnection.setFollowRedirects(false);
            ((HttpURLConnection) connection).setInstanceFollowRedirects(false);
        }
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public Map<String, List<String>> getResponseHeaderFields() {
        return connection.getHeaderFields();
    }

    @Override
    public int getResponseCode() throws IOException {
        if(connection instanceof HttpURLConnection){
            return ((HttpURLConnection) connection).getResponseCode();
        }
        return 0;
    }

    @Override
    public boolean dispatchAddResumeOffset(String etag, long offset) {
        // Returns false, so this connection does nothing with the etag or the offset itself.
        return false;
    }

    @Override
    public void addHeader(String name, String value) {
        // Appends a value rather than replacing one with the same name, and throws
        // IllegalStateException once the connection is connected.
        connection.addRequestProperty(name, value);
    }

    @Override
    public void execute() throws IOException {
        connection.connect();
    }

    @Override
    public String getResponseHeaderField(String name) {
        return connection.getHeaderField(name);
    }

    @Override
    public void ending() {
        try {
            // Getting the stream may itself connect or fail; any IOException is swallowed, so
            // ending never throws.
            connection.getInputStream().close();
        } catch (IOException e) {
        }
    }

    @Override
    public boolean setRequestMethod(String method) throws ProtocolException {
        if(connection instanceof HttpURLConnection){
            ((HttpURLConnection) connection).setRequestMethod(method);
            return true;
        }else {
            return false;
        }
    }

    @Override
    public Map<String, List<String>> getRequestHeaderFields() {
        // Like addHeader, this is only valid before connecting; URLConnection throws
        // IllegalStateException after that.
        return connection.getRequestProperties();
    }

    public static class Marker {
    }

    public static class Holder implements FileDownloadHelper.ConnectionCreator {

        /**
         * Always null; create does not read it.
         */
        public final Marker config = null;

        @Override
        public FileDownloadConnection create(String url) throws IOException {
            return new UrlConnection(url);
        }
    }
}
