/*
 * Holds an OS release string, an OS code name and a rooted flag, and returns them through the
 * OsInfo accessors; equality and hashing are built from these three values.
 */
package osdata;

public final class OsData extends sessioninfo.OsInfo {
  public final String osRelease;
  public final String osCodeName;
  public final boolean isRooted;

  public OsData(String osRelease, String osCodeName, boolean isRooted) {
    // Both strings are rejected when null, so equals, hashCode and toString can dereference them
    // without checks.
    if (osRelease == null) {
      throw new NullPointerException("Null osRelease");
    }
    this.osRelease = osRelease;
    if (osCodeName == null) {
      throw new NullPointerException("Null osCodeName");
    }
    this.osCodeName = osCodeName;
    this.isRooted = isRooted;
  }

  @Override
  public boolean isRooted() {
    return isRooted;
  }

  @Override
  public String osCodeName() {
    return osCodeName;
  }

  @Override
  public String osRelease() {
    return osRelease;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The comparison reads the other object's accessors, so an OsData can equal another OsInfo
    // implementation that holds the same three values.
    if (o instanceof sessioninfo.OsInfo) {
      sessioninfo.OsInfo that = (sessioninfo.OsInfo) o;
      return (this.osRelease.equals(that.osRelease()))
           && (this.osCodeName.equals(that.osCodeName()))
           && (this.isRooted == that.isRooted());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash; the flag adds
    // 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    int h = 1;
    h *= 1000003;
    h ^= this.osRelease.hashCode();
    h *= 1000003;
    h ^= this.osCodeName.hashCode();
    h *= 1000003;
    h ^= this.isRooted ? 1231 : 1237;
    return h;
  }

  @Override
  public String toString() {
    return "OsData{"
         + "osRelease=" + osRelease + ", "
         + "osCodeName=" + osCodeName + ", "
         + "isRooted=" + isRooted
         + "}";
  }

}
