/*
 * Learns from finished requests a smoothed connection time for each IP and, for each domain, which
 * IP last connected and how many times in a row. onStart resets the save timer and, on a
 * background task, swaps in maps loaded from ModelStore or the table_record table.
 * onRequestFinished then updates those maps on TaskExecutors for each request without an error.
 * Once refreshIntervalMillis has passed since the last save, it writes connect times through the
 * store and rewrites table_record. The domain and IP maps set in onStart are the store's own map
 * objects, so later updates change the store's data too.
 */
package evrovia;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.network.inner.api.RequestContext;

import java.security.SecureRandom;
import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class IpStatsTracker implements NetworkListener2 {
    public final ModelStore store;
    /**
     * Weight of the old average in recordConnectTime; a new sample gets 1 - 0.62 = 0.38.
     */
    public final float smoothingFactor;
    public final int fallbackCount;
    // 单个ip维度的统计信息
    public Map<String, int[]> connectTimes;
    /**
     * Maps domain to (last successful IP, consecutive successes on that IP).
     */
    public Map<String, AbstractMap.SimpleEntry<String, Integer>> domainIps;
    /**
     * Maps IP to the latest count written for it by any domain; the reset rule in
     * onRequestFinished reads it.
     */
    public Map<String, Integer> ipCounts;
    public long lastSaveTime;
    /**
     * Zero until onStart sets it, so before then every finished request triggers a save.
     */
    public long refreshIntervalMillis;
    /**
     * Streaks above this are reset to 1 when the IP's entry in ipCounts is exactly 1.
     */
    public int maxSuccessCount = 20;
    public final SecureRandom random = new SecureRandom();

    public IpStatsTracker(ModelStore store) {
        this.smoothingFactor = 0.62F;
        this.lastSaveTime = System.currentTimeMillis();
        this.fallbackCount = 3;
        this.store = store;
        this.connectTimes = new ConcurrentHashMap<String, int[]>();
        this.domainIps = new ConcurrentHashMap<String, AbstractMap.SimpleEntry<String, Integer>>();
        this.ipCounts = new ConcurrentHashMap<String, Integer>();
    }

    @Override
    public final void load() {
    }

    @Override
    public final void onStart() {
        this.lastSaveTime = System.currentTimeMillis();
        // 18000 * 10 = 180000 ms, so saves happen at most every three minutes.
        this.refreshIntervalMillis = 18000L * 10L;
        this.maxSuccessCount = 20;
        TaskExecutors.INSTANCE.submit(new Runnable() {
            public final void run() {
                IpStatsTracker.this.connectTimes = IpStatsTracker.this.store.loadConnectTimes();
                ModelStore store = IpStatsTracker.this.store;
                ConcurrentHashMap ipCountsConcurrentMap = store.domainRecords;
                // Rows are read from the database only when the store has no domain records yet,
                // and each row becomes domain to (ip, count). A read failure is logged, and any
                // rows read before it are kept.
                if (ipCountsConcurrentMap == null || ipCountsConcurrentMap.isEmpty()) {
                    Cursor cursor = null;

                    try {
                        cursor = CacheDatabase.query("table_record", null, null, null, null);
                        int domainIndex = cursor.getColumnIndex("domain");
                        int ipIndex = cursor.getColumnIndex("ip");
                        int countIndex = cursor.getColumnIndex("count");
                        Logger.i("j1", "size " + cursor.getCount());

                        while (cursor.moveToNext()) {
                            String domain = cursor.getString(domainIndex);
                            String ip = cursor.getString(ipIndex);
                            int count = cursor.getInt(countIndex);
                            ipCountsConcurrentMap.put(domain, new AbstractMap.SimpleEntry(ip, count));
                        }
                    } catch (Throwable e) {
                        Logger.e("j1", "meet exception when getting init model train data");
                    } finally {
                        IoUtils.close(cursor);
                    }
                }
                IpStatsTracker.this.domainIps = ipCountsConcurrentMap;
                ConcurrentHashMap map = store.ipRecords;
                // An empty IP map is rebuilt from the domain records; if several domains share an
                // IP, the count from the last one iterated wins.
                if (map.isEmpty()) {
                    for (Map.Entry entry : (Set<Map.Entry>) store.domainRecords.entrySet()) {
                        AbstractMap.SimpleEntry value = (AbstractMap.SimpleEntry) entry.getValue();
                        String ip = (String) value.getKey();
                        Integer count = (Integer) value.getValue();
                        map.put(ip, count);
                    }
                }
                IpStatsTracker.this.ipCounts = map;
            }
        });
    }

    @Override
    public final void onRequestFinished(final RequestContext requestContext) {
        // Requests that ended with an error add nothing.
        if (requestContext.throwable() != null) {
            return;
        }
        TaskExecutors.INSTANCE.execute(new Runnable() {
            public final void run() {
                long time = requestContext.requestFinishedInfo().getMetricsTime().getConnectEndTime() - requestContext.requestFinishedInfo().getMetricsTime().getConnectStartTime();
                // Only positive durations that fit in an int are used, since connect times are
                // stored as int.
                if (time > 0L && time <= 2147483647L) {
                    String domain = requestContext.requestFinishedInfo().getHost();
                    String ip = requestContext.requestFinishedInfo().getMetrics().getSuccessIp();
                    int sameSuccessCount;
                    // 如果还没有记录
                    if (!IpStatsTracker.this.domainIps.containsKey(domain)) {
                        IpStatsTracker.this.domainIps.put(domain, new AbstractMap.SimpleEntry(ip, 1));
                        IpStatsTracker.this.ipCounts.put(ip, sameSuccessCount = 1);
                    } else {
                        sameSuccessCount = 1;
                        // The same IP as last time extends the streak; a different IP starts again
                        // at 1.
                        if (IpStatsTracker.this.domainIps.get(domain).getKey().equals(ip)) {
                            sameSuccessCount = Math.min(IpStatsTracker.this.domainIps.get(domain).getValue() + 1, Integer.MAX_VALUE);
                        }
                        // Example: a streak on IP X grows to 21, above maxSuccessCount 20. If
                        // ipCounts holds 1 for X, for instance because another domain just
                        // restarted its streak on X, the stored count drops to 1; otherwise 21 is
                        // kept.
                        int successCount = sameSuccessCount > IpStatsTracker.this.maxSuccessCount && IpStatsTracker.this.ipCounts.get(ip) != null && (Integer) IpStatsTracker.this.ipCounts.get(ip) == 1 ? 1 : sameSuccessCount;
                        IpStatsTracker.this.domainIps.put(domain, new AbstractMap.SimpleEntry(ip, successCount));
                        IpStatsTracker.this.ipCounts.put(ip, successCount);
                    }
                    // 记录
                    String successIp = requestContext.requestFinishedInfo().getMetrics().getSuccessIp();
                    if (!TextUtils.isEmpty(successIp)) {
                        List<String> connectIps = requestContext.requestFinishedInfo().getMetrics().getConnectIps();
                        if (!connectIps.isEmpty()) {
                            long allocationTime = requestContext.requestFinishedInfo().getMetricsTime().getConnectEndTime() - requestContext.requestFinishedInfo().getMetricsTime().getConnectStartTime();
                            // When the first IP tried was not the one that succeeded, the time is
                            // spread over the failed attempts. Each earlier IP is charged the
                            // remaining time and 500 is taken off per IP, stopping at the
                            // successful IP or once 500 or less is left. Example: time 1700 with
                            // [A, B, S] charges A 1700 and B 1200, and S gets 700 capped to 500.
                            // With time 400 and [A, S], A is skipped and S gets 400.
                            if (!connectIps.get(0).equals(successIp)) {
                                for (String eachIp : connectIps) {
                                    if (eachIp.equals(successIp)) {
                                        break;
                                    }
                                    if (allocationTime <= 500L) {
                                        break;
                                    }
                                    IpStatsTracker.this.recordConnectTime(eachIp, allocationTime);
                                    allocationTime -= 500L;
                                }
                                if (allocationTime > 500L) {
                                    allocationTime = 500L;
                                }
                            }
                            // If the successful IP was tried first it gets the whole connect time,
                            // uncapped.
                            IpStatsTracker.this.recordConnectTime(successIp, allocationTime);
                        }
                    }
                    // 根据时间需要更新存储的内存
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - IpStatsTracker.this.lastSaveTime >= IpStatsTracker.this.refreshIntervalMillis) {
                        // Updated before saving, so the interval counts from this attempt even if
                        // the write fails.
                        IpStatsTracker.this.lastSaveTime = currentTime;
                        Map connectTimes = IpStatsTracker.this.connectTimes;
                        IpStatsTracker.this.store.saveConnectTimes(connectTimes);
                        Map domainIps = IpStatsTracker.this.domainIps;
                        if (domainIps != null) {
                            SQLiteDatabase database = CacheDatabase.getDatabase();
                            if (database != null) {
                                try {
                                    // Delete and inserts run in one transaction: if anything
                                    // throws, setTransactionSuccessful is skipped and
                                    // endTransaction rolls back, leaving the previous rows in
                                    // place.
                                    database.beginTransaction();
                                    Logger.i("j1", "ipModel record update count:" + domainIps.size());
                                    CacheDatabase.delete("table_record", null, null);

                                    for (Map.Entry entry : (Set<Map.Entry>) domainIps.entrySet()) {
                                        ContentValues contentValues = new ContentValues();
                                        contentValues.put("domain", (String) entry.getKey());
                                        contentValues.put("ip", (String) ((AbstractMap.SimpleEntry) entry.getValue()).getKey());
                                        contentValues.put("count", (Integer) ((AbstractMap.SimpleEntry) entry.getValue()).getValue());
                                        CacheDatabase.insert("table_record", contentValues);
                                    }

                                    database.setTransactionSuccessful();
                                } catch (Throwable e) {
                                    Logger.w("j1", "Transaction will roll back in update iprecord trainData ");
                                } finally {
                                    database.endTransaction();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public final void onEvent(NetworkEvent event) {
    }

    @Override
    public final void onStop() {
    }

    /**
     * The first sample is stored as is with count 1; later ones blend as 0.62 * old + 0.38 * new,
     * truncated to int. Example: old 100 and new 200 give 62 + 76 = 138, and the count goes from 1
     * to 2.
     */
    public final void recordConnectTime(String ip, long connectTime) {
        if (!this.connectTimes.containsKey(ip)) {
            this.connectTimes.put(ip, new int[]{(int) connectTime, 1});
        } else {
            float smoothedTime = this.smoothingFactor * (float) this.connectTimes.get(ip)[0] + (1.0F - this.smoothingFactor) * (float) connectTime;
            int totalCount = this.connectTimes.get(ip)[1] + 1;
            this.connectTimes.put(ip, new int[]{(int) smoothedTime, totalCount});
        }
    }
}
