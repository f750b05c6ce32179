package sessioninfo;

/** The operating-system part of a session's static data. */
public abstract class OsInfo {
    public abstract String osRelease();

    public abstract String osCodeName();

    public abstract boolean isRooted();
}
