/*
 * Reports a snapshot of signal readings. The LTE values come from a map fetched once, when the
 * object is built, from the resource context. Wifi strength and timestamp are public fields that
 * callers assign directly. Each LTE getter looks up its fixed key through getLteValue.
 */
package evrovia;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.NetworkUtil;

import java.util.Map;

public final class SignalInfoImpl implements SignalInfo {
    /**
     * The map is read only at construction, so later calls return the same readings rather than
     * fresh ones.
     */
    public final Map<String, Integer> lteSignalInfo =
            NetworkUtil.getLteSignalInfo(ContextHolder.getResourceContext());
    public long signalTimeStamp;
    public int wifiSignalStrength;

    /**
     * Returns Integer.MAX_VALUE when the map is null or the key is absent. For example, if
     * "lteCqi" is missing, getLteCqi returns 2147483647, so callers must treat that value as "no
     * reading".
     */
    public final int getLteValue(String str) {
        Map<String, Integer> map = lteSignalInfo;
        if (map == null || map.get(str) == null) {
            return Integer.MAX_VALUE;
        }
        return map.get(str).intValue();
    }

    @Override
    public final int getLteCqi() {
        return getLteValue("lteCqi");
    }

    @Override
    public final int getLteDbm() {
        return getLteValue("lteDbm");
    }

    @Override
    public final int getLteRsrp() {
        return getLteValue("lteRsrp");
    }

    @Override
    public final int getLteRsrq() {
        return getLteValue("lteRsrq");
    }

    @Override
    public final int getLteRssi() {
        return getLteValue("lteRssi");
    }

    @Override
    public final int getLteRssnr() {
        return getLteValue("lteRssnr");
    }

    @Override
    public final long getSignalTimeStamp() {
        return signalTimeStamp;
    }

    @Override
    public final int getWifiSignalStrength() {
        return wifiSignalStrength;
    }

    @Override
    public final String toString() {
        // The LTE dBm value is printed under the label MobileSignalStrength. Missing LTE entries
        // appear as 2147483647.
        return "SignalInfoImpl{wifiSignalStrength=" + wifiSignalStrength +
                ", signalTimeStamp=" + signalTimeStamp +
                ", MobileSignalStrength=" + getLteDbm() +
                ", LteRsrq=" + getLteRsrq() +
                ", LteRssi=" + getLteRssi() +
                ", LteRssnr=" + getLteRssnr() +
                ", LteRsrp=" + getLteRsrp() +
                ", LteCqi=" + getLteCqi() +
                "}";
    }
}
