/*
 * Learns and stores connect-time statistics for a connect-timeout predictor, driven by network
 * listener callbacks. loadModels runs on a background executor and loads three model files into
 * the shared predictor. Only when all three load does it go on to restore cached state, the
 * per-slot timezone arrays and the remote thresholds. onNetworkReady then marks the model
 * initialized. After that, each finished request is timestamped on the calling thread and
 * persisted by saveNetworkCache on the background executor, while model loading, timezone reads
 * and status writes hold predictor.lock.
 */
package evrovia;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.text.TextUtils;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.EmuiUtil;
import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.NetworkUtil;
import com.huawei.hms.network.conf.api.ConfigAPI;
import com.huawei.hms.network.httpclient.RequestFinishedInfo;
import com.huawei.hms.network.inner.api.RequestContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

import lh.PathUtil;

public final class ConnectTimeoutModel implements NetworkListener {
    /**
     * Elapsed-realtime stamp taken when a request finishes, paired with requestWallTime so
     * saveNetworkCache can turn the call's elapsed-clock start into wall-clock time.
     */
    public long requestElapsedTime;
    public long requestWallTime;
    /**
     * True only after loadModels has loaded all three model files; it gates both onNetworkReady
     * and the recording done in onRequestFinished.
     */
    public boolean modelReady = false;
    /**
     * Set by onNetworkReady once the models are ready; until then finished requests are not
     * recorded.
     */
    public boolean initialized = false;
    /**
     * Consecutive failures of requests using a 2000 or 4000 ms connect timeout; reset on a success
     * or when the lock is set.
     */
    public int failCount = 0;
    /**
     * Network type read from the app context at the last network-ready event, stored in each
     * record as the type at call start.
     */
    public int currentNetworkType;
    public final ConnectTimePredictor predictor;
    /**
     * Elapsed-realtime instant until which the model counts as locked; it starts at 0.
     */
    public long lockedUntil = 0L;

    @Override // evrovia.NetworkListener
    public final void onAttach() {
    }

    @Override // evrovia.NetworkListener
    public final void onDetach() {
    }

    @Override // evrovia.NetworkListener
    public final void onNetworkReady(NetworkEvent networkEvent) {
        // Without loaded models the listener stays uninitialized, so a network event that arrives
        // before loadModels succeeds has no effect.
        if (!this.modelReady) {
            return;
        }
        this.initialized = true;
        this.currentNetworkType = NetworkUtil.netWork(ContextHolder.getAppContext());
    }

    public ConnectTimeoutModel(ConnectTimePredictor predictor) {
        this.predictor = predictor;
    }

    @Override // evrovia.NetworkListener
    public final void loadModels() {
        // Loading runs off the caller's thread, and modelReady is written only near the end of
        // this task, so other callers see false until then.
        TaskExecutors.backgroundExecutor.execute(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                ConnectTimePredictor connectTimePredictor = ConnectTimeoutModel.this.predictor;
                connectTimePredictor.getClass();
                Logger.i("ConnectTimeoutModelData", "initPredictor");
                StringBuilder sb = new StringBuilder();
                String str = File.separator;
                sb.append(ContextHolder.getAppContext().getFilesDir().getPath());
                String str2 = str;
                String modelDir = android.support.v4.media.a_2.k(sb, str2, "networkkit", str2);
                String child = PathUtil.child(modelDir, "connect_time_2s.model");
                String child2 = PathUtil.child(modelDir, "connect_time_4s.model");
                String child3 = PathUtil.child(modelDir, "connect_time_fail.model");
                File file = new File(child);
                File file2 = new File(child2);
                File file3 = new File(child3);
                boolean loaded = false;
                // All three model files must exist in the networkkit directory under the app's
                // files directory, or nothing is loaded and modelReady stays false.
                if (!file.exists() || !file2.exists() || !file3.exists()) {
                    Logger.e("ConnectTimeoutModelData", "initPredictor fail because model file not exists");
                } else {
                    boolean loadFailed = false;
                    // The three loaders are assigned under the predictor lock; any caught error
                    // marks the load failed, though loaders assigned before the error stay set.
                    synchronized (connectTimePredictor.lock) {
                        try {
                            connectTimePredictor.model2s = new ModelLoader(new FileInputStream(file));
                            connectTimePredictor.model4s = new ModelLoader(new FileInputStream(file2));
                            connectTimePredictor.modelFail = new ModelLoader(new FileInputStream(file3));
                        } catch (FileNotFoundException unused) {
                            Logger.e("ConnectTimeoutModelData", "initPredictor meet model not find");
                            loadFailed = true;
                        } catch (IOException unused2) {
                            Logger.e("ConnectTimeoutModelData", "initPredictor meet io exception");
                            loadFailed = true;
                        } catch (RuntimeException unused3) {
                            // a runtime exception is logged and the predictor does not count as initialised
                            Logger.e("ConnectTimeoutModelData", "initPredictor meet runtime exception");
                            loadFailed = true;
                        } catch (NoClassDefFoundError unused4) {
                            Logger.e("ConnectTimeoutModelData", "initPredictor meet no class error");
                            loadFailed = true;
                        } catch (VerifyError unused5) {
                            Logger.e("ConnectTimeoutModelData", "initPredictor meet verify error");
                            loadFailed = true;
                        }
                    }
                    if (!loadFailed) {
                        connectTimePredictor.emuiVersion = EmuiUtil.getEMUIVersionCode();
                        Logger.i("ConnectTimeoutModelData", "initPredictor success");
                        loaded = true;
                    }
                }
                // A failed load leaves modelReady false and skips the cache, timezone and
                // threshold setup entirely.
                ConnectTimeoutModel.this.modelReady = loaded;
                if (!ConnectTimeoutModel.this.modelReady) {
                    return;
                }
                ConnectTimeoutModel.this.predictor.clearCaches();
                ConnectTimeoutModel.this.predictor.loadCaches();
                ConnectTimePredictor connectTimePredictor2 = ConnectTimeoutModel.this.predictor;
                synchronized (connectTimePredictor2.lock) {
                    Cursor cursor = null;
                    try {
                        CacheDatabase.DatabaseHolder.instance.getClass();
                        cursor = CacheDatabase.query("table_timezone", null, null, null, null);
                        int columnIndex = cursor.getColumnIndex("timezoneArray");
                        int columnIndex2 = cursor.getColumnIndex("timezoneCountArray");
                        Logger.i("ConnectTimeoutModelData", "time zone size " + cursor.getCount());
                        // Rows are parsed in turn, so with several rows the last valid one wins;
                        // an array is copied only when it has exactly 24 comma-separated entries,
                        // otherwise the in-memory array is left as it was.
                        while (cursor.moveToNext()) {
                            String[] split = cursor.getString(columnIndex).split(",");
                            if (split.length == 24) {
                                for (int i = 0; i < split.length; i++) {
                                    connectTimePredictor2.timezoneTimes[i] = Integer.parseInt(split[i]);
                                }
                            }
                            String[] split2 = cursor.getString(columnIndex2).split(",");
                            if (split2.length == 24) {
                                for (int i2 = 0; i2 < split2.length; i2++) {
                                    connectTimePredictor2.timezoneCounts[i2] = Integer.parseInt(split2[i2]);
                                }
                            }
                        }
                    } catch (Throwable unused6) {
                        Logger.e("ConnectTimeoutModelData", "meet exception when getting timezone data");
                    } finally {
                        IoUtils.close(cursor);
                    }
                }
                ConnectTimePredictor connectTimePredictor3 = ConnectTimeoutModel.this.predictor;
                connectTimePredictor3.getClass();
                // The threshold config is a comma-separated list of key:value pairs with spaces
                // removed; for example 2sModel:0.6,failModel:0.3 sets threshold2s to 0.6 and
                // thresholdFail to 0.3 and leaves threshold4s unchanged.
                String replaceAll = String.valueOf(ConfigAPI.getValue("ai_connecttimeout_threshold")).replaceAll(" ", "");
                if (TextUtils.isEmpty(replaceAll)) {
                    Logger.i("ConnectTimeoutModelData", "remote thresholds is null, use default value");
                    return;
                }
                String[] split3 = replaceAll.split(",");
                HashMap hashMap = new HashMap();
                for (int i3 = 0; i3 < split3.length; i3++) {
                    String[] split4 = split3[i3].split(":");
                    // Pairs without a colon are ignored; with several colons only the first two
                    // parts are used.
                    if (split4.length < 2) {
                        continue;
                    }
                    try {
                        // A repeated key keeps its last numeric value, since later puts replace
                        // earlier ones.
                        hashMap.put(split4[0], Float.valueOf(Float.parseFloat(split4[1])));
                    } catch (NumberFormatException unused7) {
                        Logger.w("ConnectTimeoutModelData", "remote threshold is not a number");
                    }
                }
                if (hashMap.containsKey("2sModel")) {
                    connectTimePredictor3.threshold2s = ((Float) hashMap.get("2sModel")).floatValue();
                }
                if (hashMap.containsKey("4sModel")) {
                    connectTimePredictor3.threshold4s = ((Float) hashMap.get("4sModel")).floatValue();
                }
                if (!hashMap.containsKey("failModel")) {
                    return;
                }
                connectTimePredictor3.thresholdFail = ((Float) hashMap.get("failModel")).floatValue();
            }
        });
    }

    @Override // evrovia.NetworkListener
    public final void onRequestFinished(final RequestContext requestContext) {
        // The failure counter tracks only requests whose connect timeout is exactly 2000 or 4000
        // ms, and it runs even before the model is initialized.
        int connectTimeout = requestContext.getConnectTimeout();
        if (connectTimeout == 2000 || connectTimeout == 4000) {
            if (requestContext.throwable() != null) {
                int i = this.failCount + 1;
                this.failCount = i;
                // On the third consecutive failure the lock is set 30000 ms ahead on the elapsed
                // clock and counting restarts; a third failure at elapsed 12000 ms gives
                // lockedUntil 42000.
                if (i >= 3) {
                    Logger.i("ConnectTimeoutModel", "failed many tims, model will locked for 30s");
                    this.lockedUntil = SystemClock.elapsedRealtime() + 30000;
                    this.failCount = 0;
                }
            } else {
                this.failCount = 0;
            }
        }
        if (!this.initialized) {
            Logger.i("ConnectTimeoutModel", "predictor has not finish init when requestStart");
            return;
        }
        if (!this.modelReady) {
            return;
        }
        // Both clocks are sampled together here so the background task can map elapsed timestamps
        // from the request metrics onto wall time.
        this.requestElapsedTime = SystemClock.elapsedRealtime();
        this.requestWallTime = System.currentTimeMillis();
        // The submitted task reads requestElapsedTime and requestWallTime from the fields when it
        // runs, not from copies taken here.
        TaskExecutors.backgroundExecutor.submit(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                ConnectTimeoutModel.saveNetworkCache(ConnectTimeoutModel.this, requestContext);
            }
        });
    }

    /**
     * Builds a NetworkStatusRecord from a finished request's metrics and, when the timing is
     * usable, stores it both in the predictor's memory and in the cache database.
     */
    static void saveNetworkCache(ConnectTimeoutModel connectTimeoutModel, RequestContext requestContext) {
        Logger.i("ConnectTimeoutModel", "saveNetworkCache");
        RequestMetrics requestMetrics = (RequestMetrics) requestContext.requestFinishedInfo().getMetrics();
        RequestFinishedInfo.MetricsTime metricsRealTime = requestContext.requestFinishedInfo().getMetricsRealTime();
        long connectEndTime = metricsRealTime.getConnectEndTime();
        long connectStartTime = metricsRealTime.getConnectStartTime();
        // A zero start or end means no connection was timed; the connect duration is then 0, which
        // is treated below as a reused link and skipped.
        if (connectStartTime == 0 || connectEndTime == 0) {
            connectEndTime = 0;
        } else {
            connectEndTime -= connectStartTime;
        }
        // wall clock time at which the call started
        long startTime = connectTimeoutModel.requestWallTime
                - (connectTimeoutModel.requestElapsedTime - metricsRealTime.getCallStartTime());
        long ttfb = metricsRealTime.getTtfb();
        // Only records with a nonzero call start, a newly made connection and a connect time of at
        // most 60000 ms are stored; for example, wall time 1000000 and elapsed 50000 sampled at
        // finish, with call start 48000, give a start time of 998000.
        if (metricsRealTime.getCallStartTime() == 0) {
            Logger.w("ConnectTimeoutModel", "saveNetworkCache meet startTime error");
        } else if (connectEndTime == 0) {
            Logger.w("ConnectTimeoutModel", "saveNetworkCache meet link reuse");
        } else if (connectEndTime > 60000) {
            Logger.w("ConnectTimeoutModel", "connect_time is larger than 60s");
        } else {
            NetworkStatusRecord networkStatusRecord = new NetworkStatusRecord();
            networkStatusRecord.protocol = requestMetrics.protocol;
            networkStatusRecord.callStartNetworkType = connectTimeoutModel.currentNetworkType;
            networkStatusRecord.startTime = startTime;
            networkStatusRecord.connectTime = connectEndTime;
            networkStatusRecord.networkChange = EvroViaTask.computeNetworkChange(metricsRealTime.getCallStartTime(), connectTimeoutModel.requestElapsedTime);
            networkStatusRecord.networkType = NetworkUtil.getNetworkType(ContextHolder.getAppContext());
            // Signal values come from the cache's current snapshot at save time, not from when the
            // call started.
            SignalInfoCache signalInfoCache = SignalInfoCache.instance;
            SignalInfo current = signalInfoCache.current();
            networkStatusRecord.csRsrq = current.rsrq();
            networkStatusRecord.csRssnr = current.rssnr();
            networkStatusRecord.csRssi = current.rssi();
            networkStatusRecord.wifiSignalStrength = current.wifiSignalStrength();
            networkStatusRecord.mobileSignalStrength = current.mobileSignalStrength();
            networkStatusRecord.ttfb = ttfb;
            ConnectTimePredictor connectTimePredictor = connectTimeoutModel.predictor;
            connectTimePredictor.getClass();
            Logger.i("ConnectTimeoutModelData", "addNetworkStatusCache");
            synchronized (connectTimePredictor.lock) {
                CacheDatabase.DatabaseHolder.instance.getClass();
                SQLiteDatabase database = CacheDatabase.getDatabase();
                // If the database is unavailable nothing is stored, not even the in-memory
                // lastStatus, time range or timezone average.
                if (database == null) {
                    return;
                }
                connectTimePredictor.lastStatus = networkStatusRecord;
                connectTimePredictor.timeRanges.put(networkStatusRecord.startTime, new TimeRange(networkStatusRecord.startTime, networkStatusRecord.connectTime));
                // Connect times over 30000 ms are still written as rows but left out of the hourly
                // average.
                if (networkStatusRecord.connectTime <= 30000) {
                    // running average of the connect time for the current hour slot
                    int timezoneIndex = ConnectTimePredictor.timezoneIndex();
                    long averageTime = connectTimePredictor.timezoneTimes[timezoneIndex];
                    int count = connectTimePredictor.timezoneCounts[timezoneIndex];
                    // With no average yet, the first sample becomes the average; otherwise it is a
                    // truncated weighted mean, so an average of 100 over 3 samples plus a 200 ms
                    // connect gives (300 + 200) / 4 = 125 and a count of 4.
                    if (averageTime == 0) {
                        connectTimePredictor.timezoneTimes[timezoneIndex] = (int) networkStatusRecord.connectTime;
                    } else {
                        connectTimePredictor.timezoneTimes[timezoneIndex] = (int) ((averageTime * count + networkStatusRecord.connectTime) / (count + 1));
                    }
                    connectTimePredictor.timezoneCounts[timezoneIndex] = count + 1;
                }
                // All table changes share one transaction: a new connect-time row, the single
                // last-status row replaced, and, for connects within 30000 ms, the single timezone
                // row replaced by the joined arrays.
                try {
                    database.beginTransaction();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("starttime", Long.valueOf(networkStatusRecord.startTime));
                    contentValues.put("connecttime", Long.valueOf(networkStatusRecord.connectTime));
                    contentValues.put("ttfb", Long.valueOf(networkStatusRecord.ttfb));
                    CacheDatabase.insert("table_connecttimeout", contentValues);
                    CacheDatabase.delete("table_laststatus", null, null);
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put("wifiSignalStrength", Integer.valueOf(networkStatusRecord.wifiSignalStrength));
                    contentValues2.put("mobileSignalStrength", Integer.valueOf(networkStatusRecord.mobileSignalStrength));
                    contentValues2.put("networkChange", Integer.valueOf(networkStatusRecord.networkChange));
                    contentValues2.put("callStartNetworkType", Integer.valueOf(networkStatusRecord.callStartNetworkType));
                    contentValues2.put("rcReqStartTime", Long.valueOf(networkStatusRecord.startTime));
                    contentValues2.put("connecttime", Long.valueOf(networkStatusRecord.connectTime));
                    contentValues2.put("ttfb", Long.valueOf(networkStatusRecord.ttfb));
                    contentValues2.put("csRsrq", Integer.valueOf(networkStatusRecord.csRsrq));
                    contentValues2.put("csRssnr", Integer.valueOf(networkStatusRecord.csRssnr));
                    contentValues2.put("csRssi", Integer.valueOf(networkStatusRecord.csRssi));
                    contentValues2.put("protocol", networkStatusRecord.protocol);
                    contentValues2.put("networkType", Integer.valueOf(networkStatusRecord.networkType));
                    CacheDatabase.insert("table_laststatus", contentValues2);
                    if (networkStatusRecord.connectTime <= 30000) {
                        CacheDatabase.delete("table_timezone", null, null);
                        ContentValues contentValues3 = new ContentValues();
                        contentValues3.put("timezoneArray", ConnectTimePredictor.join(connectTimePredictor.timezoneTimes));
                        contentValues3.put("timezoneCountArray", ConnectTimePredictor.join(connectTimePredictor.timezoneCounts));
                        CacheDatabase.insert("table_timezone", contentValues3);
                    }
                    database.setTransactionSuccessful();
                } catch (Throwable unused) {
                    Logger.w("ConnectTimeoutModelData", "Transaction will roll back in addNetworkStatusCache");
                } finally {
                    database.endTransaction();
                }
                return;
            }
        }
    }
}
