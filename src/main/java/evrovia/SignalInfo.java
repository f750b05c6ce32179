package evrovia;

/** Radio signal readings; an LTE value that is unknown reads as Integer.MAX_VALUE. */
public interface SignalInfo {
    int getLteCqi();

    int getLteDbm();

    int getLteRsrp();

    int getLteRsrq();

    int getLteRssi();

    int getLteRssnr();

    long getSignalTimeStamp();

    int getWifiSignalStrength();
}
