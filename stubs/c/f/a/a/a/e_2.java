// Stands in for the link-preview library's crawler (the name its callers use): reads a page's title and first image.
package c.f.a.a.a;

import android.os.Handler;
import android.os.Looper;
import android.text.Html;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class e_2 {

    /**
     * makePreview: fetches the URL on a background thread and answers on the main looper. The title is
     * og:title, else <title>; the image is og:image, else the first <img>, made absolute against the
     * page. A page that cannot be fetched, or gives neither, answers with empty content and isNull true.
     */
    public void f(final c_2 callback, final String url) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(callback::a);
        new Thread(() -> {
            final d_2 content = new d_2();
            try {
                URL page = new URL(url.startsWith("http") ? url : "http://" + url);
                HttpURLConnection connection = (HttpURLConnection) page.openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                String html;
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int read; (read = in.read(buffer)) > 0 && bytes.size() < 1 << 20; ) {
                        bytes.write(buffer, 0, read);
                    }
                    html = bytes.toString(StandardCharsets.UTF_8.name());
                }
                String title = meta(html, "og:title");
                if (title == null) {
                    title = first(html, "(?is)<title[^>]*>(.*?)</title>");
                }
                String image = meta(html, "og:image");
                if (image == null) {
                    image = first(html, "(?is)<img[^>]+src\\s*=\\s*[\"']([^\"']+)[\"']");
                }
                if (title != null) {
                    content.c = Html.fromHtml(title.trim()).toString();
                }
                if (image != null) {
                    content.f.add(new URL(connection.getURL(), Html.fromHtml(image.trim()).toString()).toString());
                }
            } catch (Exception e) {
                content.c = "";
                content.f.clear();
            }
            final boolean isNull = content.c.isEmpty() && content.f.isEmpty();
            main.post(() -> callback.b(content, isNull));
        }).start();
    }

    /** The content of <meta property|name="name" content="...">, in either attribute order. */
    private static String meta(String html, String name) {
        Matcher tags = Pattern.compile("(?is)<meta\\s[^>]*>").matcher(html);
        while (tags.find()) {
            String tag = tags.group();
            if (tag.matches("(?is).*\\b(property|name)\\s*=\\s*[\"']" + Pattern.quote(name) + "[\"'].*")) {
                return first(tag, "(?is)\\bcontent\\s*=\\s*[\"']([^\"']*)[\"']");
            }
        }
        return null;
    }

    private static String first(String text, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }
}
