// Stand-in for Tenor Android core (not served): the GIF category tags.
package responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import models.Tag;

public class TagsResponse {
    @SerializedName("tags")
    private List<Tag> tags;

    public List<Tag> getTags() { return tags == null ? new ArrayList<>() : tags; }
}
