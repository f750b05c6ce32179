package evrovia;

/** One record of a metrics source. */
public class MetricsItem {
}
