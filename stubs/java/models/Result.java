// Stand-in for Tenor Android core (not served): one GIF of a search result, with its media formats.
package models;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Result {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    /** Format name ("gif", "tinygif", ...) to its media. */
    @SerializedName("media_formats")
    private Map<String, Media> mediaFormats;

    public String getId() { return id; }

    public String getTitle() { return title == null ? "" : title; }

    /** The URL of the given format ("gif", "tinygif"), or of the plain gif when that format is absent. */
    public String getUrl(String format) {
        if (mediaFormats == null) return "";
        Media m = mediaFormats.get(format);
        if (m == null) m = mediaFormats.get("gif");
        return m == null || m.url == null ? "" : m.url;
    }

    public static class Media {
        @SerializedName("url")
        public String url;
        @SerializedName("dims")
        public int[] dims;
    }
}
