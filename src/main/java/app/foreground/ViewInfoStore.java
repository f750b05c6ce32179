/*
 * Holds a list of ViewInfo entries and finds the one whose weakly held view is the given view
 * instance.
 */
package app.foreground;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

public final class ViewInfoStore {
    public static final int NO_FLAG;
    public final ArrayList views;

    static {
        Pattern.compile("^[a-zA-Z0-9 ]+$");
        NO_FLAG = 0;
    }

    public ViewInfoStore() {
        this.views = new ArrayList();
    }

    public final ViewInfo findViewInfo(View view) {
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ViewInfo viewInfo = (ViewInfo) it.next();
            // Compares by identity. An entry whose view was collected yields null and never
            // matches a non-null view.
            if (viewInfo.viewRef.get() == view) {
                return viewInfo;
            }
        }
        // Null when no entry matches, including when the list is empty.
        return null;
    }
}
