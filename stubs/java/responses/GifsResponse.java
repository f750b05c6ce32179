// Stand-in for Tenor Android core (not served): a page of GIF search results and the position of the next page.
package responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import models.Result;

public class GifsResponse {
    @SerializedName("results")
    private List<Result> results;
    @SerializedName("next")
    private String next;

    public List<Result> getResults() { return results == null ? new ArrayList<>() : results; }

    /** The pos of the next page; empty when there is none. */
    public String getNext() { return next == null ? "" : next; }
}
