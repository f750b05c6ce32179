// Stand-in for Huawei HMS framework-common's NetworkUtil (not served): reads the LTE signal from
// the platform's TelephonyManager.
package com.huawei.hms.framework.common;

import android.content.Context;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthLte;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Map;

public final class NetworkUtil {
    private NetworkUtil() {
    }

    /**
     * The LTE readings (lteCqi, lteDbm, lteRsrp, lteRsrq, lteRssi, lteRssnr), or null when there
     * is no context, no telephony or no LTE signal.
     */
    public static Map<String, Integer> getLteSignalInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            SignalStrength strength = telephony == null ? null : telephony.getSignalStrength();
            if (strength == null) {
                return null;
            }
            for (CellSignalStrength cell : strength.getCellSignalStrengths()) {
                if (cell instanceof CellSignalStrengthLte) {
                    CellSignalStrengthLte lte = (CellSignalStrengthLte) cell;
                    Map<String, Integer> values = new HashMap<>();
                    values.put("lteCqi", lte.getCqi());
                    values.put("lteDbm", lte.getDbm());
                    values.put("lteRsrp", lte.getRsrp());
                    values.put("lteRsrq", lte.getRsrq());
                    values.put("lteRssi", lte.getRssi());
                    values.put("lteRssnr", lte.getRssnr());
                    return values;
                }
            }
        } catch (SecurityException e) {
            // No permission to read the phone state: no readings.
        }
        return null;
    }
}
