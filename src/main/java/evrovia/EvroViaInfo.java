/*
 * Bundles network diagnostic data: system control, detection metrics, signal and network info
 * objects, each created when the object is constructed, plus sample and failure counters that
 * start at zero.
 */
package evrovia;

/**
 * 网络诊断模块数据
 */
public final class EvroViaInfo {
    public SystemControlImpl systemControlInfo = new SystemControlImpl();
    public MetricsSource allDetectInfo = new AllDetectInfoImpl();
    public SignalInfo signalInfo = new SignalInfoImpl();
    /**
     * Points to the same object as signalInfo only at construction; reassigning either field later
     * does not update the other.
     */
    public SignalInfo signalInfoAlias = this.signalInfo;
    public NetworkInfo networkInfo = new NetworkInfoStub();
    public int sampleCount = 0;
    public int failureCount = 0;

    @Override
    public final String toString() {
        return "EvroViaInfoImpl{" +
                "systemControlInfo=" + systemControlInfo +
                ", allDetectInfo=" + allDetectInfo +
                ", signalInfo=" + signalInfo +
                ", networkInfo=" + networkInfo +
                '}';
    }
}
