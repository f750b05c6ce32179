/*
 * Expands a collection parameter into one build call per element, forwarding each element in
 * iteration order to the wrapped builder with the same request params.
 */
package evrovia;

import com.huawei.hms.framework.common.Logger;

public final class IterableParameterBuilder extends ParameterBuilder {
    public final ParameterBuilder delegate;

    public IterableParameterBuilder(ParameterBuilder builder) {
        this.delegate = builder;
    }

    @Override
    public final void build(RequestParams parameters, Object obj) {
        Iterable values = (Iterable) obj;
        // A null value logs a warning and returns without touching the params. A value that is not
        // an Iterable fails at the cast above with a ClassCastException.
        if (values == null) {
            Logger.w("ParameterBuilder", "ParameterBuilder.iterable.build failed, values == null");
            return;
        }
        for (Object next : values) {
            this.delegate.build(parameters, next);
        }
    }
}
