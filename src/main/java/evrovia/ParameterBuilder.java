package evrovia;

/** Adds one argument of a call to the request's parameters. */
public abstract class ParameterBuilder {
    public abstract void build(RequestParams parameters, Object value);
}
