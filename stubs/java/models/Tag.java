// Stand-in for Tenor Android core (not served): a GIF category tag.
package models;

import com.google.gson.annotations.SerializedName;

public class Tag {
    @SerializedName("name")
    private String name;
    @SerializedName("searchterm")
    private String searchTerm;
    @SerializedName("image")
    private String image;

    public String getName() { return name == null ? "" : name; }

    public String getSearchTerm() { return searchTerm == null ? "" : searchTerm; }

    public String getImage() { return image == null ? "" : image; }

    @Override public String toString() { return getName(); }
}
