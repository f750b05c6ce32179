package evrovia;

/** The payload of a network result. */
public class NetPayload extends ResultPayload {
}
