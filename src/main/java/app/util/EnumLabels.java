/*
 * Static helpers that map small integer codes to suffixes, ids and names, build strings through
 * StringBuilder, and read a remote service interface from a Parcel.
 */
package app.util;

import android.os.Parcel;

import remote.RemoteService;

import service.ServiceContracts;

public final class EnumLabels implements ServiceContracts.BinderProvider {

    /**
     * Codes 1 to 6 map to suffixes; any other code reaches throw null, which raises a
     * NullPointerException.
     */
    public static String getSuffix(int i) {
        switch (i) {
            case 1:
                return "_as";
            case 2:
                return "_astui";
            case 3:
                return "_astfd";
            case 4:
                return "_asti";
            case 5:
                return "_fs";
            case 6:
                return "_bs";
            default:
                throw null;
        }
    }

    /**
     * Returns the code minus one for codes 1 to 5, so 3 gives 2; other codes throw a
     * NullPointerException.
     */
    public static long getIdValue(int i) {
        switch (i) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            default:
                throw null;
        }
    }

    /**
     * Recycles the parcel after reading the binder, so the caller must not use the parcel once
     * this returns.
     */
    public static RemoteService readBinderInterface(Parcel parcel) {
        RemoteService remoteService = RemoteService.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return remoteService;
    }

    /**
     * Uses the runtime class of number, so an Integer with str "_x" gives "java.lang.Integer_x".
     */
    public static String getClassNameWithSuffix(Number number, String str) {
        return number.getClass().getName().concat(str);
    }

    /**
     * Appends to the caller's builder in place, so the returned string includes anything already
     * in sb.
     */
    public static String appendIntAndString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String appendStringAndChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder concatLongToBuilder(String str, long oldLimit, String str2) {
        return new StringBuilder(str).append(oldLimit).append(str2);
    }

    public static String getTypeName(int i) {
        switch (i) {
            case 1:
                return "DEFAULT";
            case 2:
                return "RESTFUL";
            case 3:
                return "FILE_MANAGER";
            default:
                throw null;
        }
    }

    /**
     * Unlike the other lookups, an unknown code returns the text "null" instead of throwing, so 7
     * gives "null".
     */
    public static String getStateName(int i) {
        switch (i) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }
}
