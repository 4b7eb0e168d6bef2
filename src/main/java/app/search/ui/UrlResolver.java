/*
 * Follows redirects by hand, one request per hop and at most MAX_REDIRECTS hops. Each Location
 * header is resolved against the current URL, so relative targets work too.
 */
package app.search.ui;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Follows a portal URL's HTTP redirects to the URL that finally answers.
 */
public class UrlResolver {

    public static final int MAX_REDIRECTS = 10;

    public static URL resolve(URL url) throws IOException {
        for (int i = 0; i < MAX_REDIRECTS; i++) {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setInstanceFollowRedirects(false);
            int code = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            connection.disconnect();
            // Any code outside 300 to 399, or a 3xx response without a Location header, ends the
            // walk at the current URL.
            if (code < 300 || code >= 400 || location == null) {
                return url;
            }
            url = new URL(url, location);
        }
        // After ten 3xx hops, the tenth target is returned without being requested.
        return url;
    }
}
