/*
 * Holds a snapshot of system restriction states, such as doze, app idle, power and data saver and
 * allow-list membership, along with a timestamp. All fields are public and set directly by
 * callers.
 */
package evrovia;

public final class SystemControlImpl {
    public long sysControlTimeStamp;
    public int sysControlMode = 0;
    /**
     * The saver flags are stored as ints, not booleans, unlike the idle and allow-list flags.
     */
    public int isDataSaverMode;
    public int isPowerSaverMode;
    public int controlPolicyMode = 0;
    public boolean isAppIdleMode;
    public boolean isDozeIdleMode;
    public boolean isAllowList;

    public SystemControlImpl() {
    }

    @Override
    public final String toString() {
        // The trailing hwControlMode=0 and isFreeze=false are fixed text that no field backs.
        return "SystemControlImpl{isDozeIdleMode=" + isDozeIdleMode +
                ", isAppIdleMode=" + isAppIdleMode +
                ", isAllowList=" + isAllowList +
                ", isPowerSaverMode=" + isPowerSaverMode +
                ", isDataSaverMode=" + isDataSaverMode +
                ", sysControlTimeStamp=" + sysControlTimeStamp +
                ", sysControlMode=" + sysControlMode +
                ", controlPolicyMode=" + controlPolicyMode +
                ", hwControlMode=0, isFreeze=false}";
    }
}
