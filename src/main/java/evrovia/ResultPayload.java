package evrovia;

/** The payload of a timed result. */
public class ResultPayload {
}
