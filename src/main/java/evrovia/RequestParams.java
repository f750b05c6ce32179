package evrovia;

import java.util.ArrayList;
import java.util.List;

/** The parameters of a request as its builders add them. */
public final class RequestParams {
    public final List<Object> values = new ArrayList<>();
}
