/*
 * Implements the network diagnostic API on top of shared singleton caches and managers. init
 * registers a network listener once and sets a flag that gates obtainInfo, checkExecutor, start
 * and stop. start and stop refresh the shared metrics collector, and stop may also queue a detect
 * task on the diagnostic task's executor. obtainInfo builds a snapshot from the latest cached
 * signal, network and detect metrics, and can block on the task's collect latch. queryQoe calls a
 * system content provider and throttles itself with the call, report and retry times kept in
 * QoeManager. Other methods probe a site over HTTPS, pass intercepted chains to a thread pool and
 * serialise cached request records to JSON.
 */
package evrovia;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.NetworkUtil;
import com.huawei.hms.framework.common.SettingUtil;
import com.huawei.hms.framework.common.check.ProviderCheckUtil;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;
import com.huawei.hms.framework.common.hianalytics.LinkedHashMapPack;
import com.huawei.hms.framework.qoes.HmsQoEApiManager;
import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.Submit;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EvroViaManager extends EvroViaApi {
    /**
     * Set once by init through compareAndSet and never cleared here. Until it is true, obtainInfo
     * returns a blank object, checkExecutor returns false, and start and stop only log.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * The same collector is handed to diagTask and to the NetworkListener that init registers. It
     * is refreshed on every start and on every stop after init.
     */
    public final CollectorHub metricsCollector = new CollectorHub();
    public final EvroViaTask diagTask;
    /**
     * Only stop reads this flag. When it is false, stop still refreshes the collector but queues
     * no detect task.
     */
    public boolean detectEnabled;

    public EvroViaManager() {
        this.diagTask = new EvroViaTask(this.metricsCollector);
    }

    /**
     * Always returns an empty pack, so the request's effect is only the call itself. A missing
     * class is swallowed and logged with the dependency message. Any other throwable is reported
     * as a crash and logged with the fatal-error message.
     */
    @Override
    public LinkedHashMapPack fetchQoeMetrics(String appID) {
        String message = "the qoes or wireless kit need dependency";
        try {
            HmsQoEApiManager.getInstance().requestNQoEMetrics(appID);
            return new LinkedHashMapPack();
        } catch (NoClassDefFoundError ignored) {
        } catch (Throwable throwable) {
            HianalyticsHelper.getInstance().reportException(throwable, "crash");
            message = "the qoes or wireless kit has fatal error";
        }
        Logger.v("EvroViaManagerImpl", message);
        return new LinkedHashMapPack();
    }

    @Override
    public EvroViaInfo obtainInfo(long startTimeStamp, long reportTimeStamp) {
        // Before init, this returns a fresh EvroViaInfo without reading any cache.
        if (this.initialized.get()) {
            Logger.v("NetDetectAndPolicy", "obtain the info time:" + startTimeStamp + "/" + reportTimeStamp);
            EvroViaInfo info = new EvroViaInfo();
            info.time = TimeUtil.toCurrentTime(SystemClock.elapsedRealtime());
            // If the history is empty, an empty record is used instead, so the signal,
            // latest-signal and network fields are never null.
            SignalInfoMetrics signalInfo = SignalInfoCache.instance.history.peekLast();
            if (signalInfo == null) {
                Logger.v("SignalInfoCache", "the networkInfoMetrics is null,and return new object");
                signalInfo = new SignalInfoRecord();
            }
            info.signalInfo = signalInfo;
            SignalInfoRecord latestSignalInfo = SignalInfoCache.instance.latestRecord;
            info.latestSignalInfo = latestSignalInfo == null ? new SignalInfoRecord() : latestSignalInfo;
            NetworkInfoMetrics networkInfo = NetworkInfoCache.instance.history.peekLast();
            if (networkInfo == null) {
                Logger.v("NetworkInfoCache", "the networkInfoMetrics is null,and return new object");
                networkInfo = new NetworkInfoRecord();
            }
            info.networkInfo = networkInfo;
            // adbEnabled is filled only when a resource context exists. A missing setting reads as
            // 0.
            if (ContextHolder.getResourceContext() != null) {
                info.adbEnabled = SettingUtil.getSecureInt(ContextHolder.getResourceContext().getContentResolver(), "adb_enabled", 0);
            }
            // Counts the network changes between the two caller-supplied timestamps.
            info.networkChange = EvroViaTask.countNetworkChanges(startTimeStamp, reportTimeStamp);
            try {
                // Waits at most 10 seconds. The logged boolean is await's result: true if the
                // latch reached zero, false on timeout. detectMetrics is read in both cases. If
                // the thread is interrupted, detectMetrics stays unset, but the partly filled info
                // is still returned.
                CountDownLatch collectLatch = this.diagTask.collectLatch;
                if (collectLatch != null) {
                    Logger.i("NetDetectAndPolicy", "the evrovia has collected;and the timeout = " + collectLatch.await(10L, TimeUnit.SECONDS));
                }
                info.detectMetrics = DetectMetricsCache.instance.getMetrics();
            } catch (InterruptedException e) {
                Logger.w("NetDetectAndPolicy", "the wait has timeout! and exit it!");
            }
            return info;
        }
        return new EvroViaInfo();
    }

    @Override
    public RequestInfo detectSite(String siteDomain, List<InetAddress> ipAddressList) {
        String message = "domain or addressList is empty";
        if (!TextUtils.isEmpty(siteDomain) && ipAddressList != null && !ipAddressList.isEmpty()) {
            JSONObject optionsJson = new JSONObject();
            // If the put fails, optionsJson keeps its initial empty object, so the request goes
            // out with "{}" as options.
            try {
                optionsJson = new JSONObject().put("enable_site_detect", true);
            } catch (JSONException e) {
                Logger.w("EvroViaManagerImpl", "recordMap fail to put: ", e);
            }
            Request request = getClient().newRequest().url("https://" + siteDomain).method("GET").tag(ipAddressList).options(optionsJson.toString()).build();
            message = "Connect detect failed";
            try {
                Submit<ResponseBody> submit = getClient().newSubmit(request);
                Response<?> response = submit.execute();
                if (response == null) {
                    Logger.w("EvroViaManagerImpl", "Connect detect response is null");
                    return null;
                }
                Logger.i("EvroViaManagerImpl", "Site detect domain %s status is %d ", siteDomain, Integer.valueOf(response.getCode()));
                return new RequestInfo(submit.getRequestFinishedInfo());
            } catch (IOException ignored) {
            }
        }
        Logger.w("EvroViaManagerImpl", message);
        return null;
    }

    /**
     * Checks run in this order: the 500 ms retry window, then the provider-failed or retry-limit
     * stop, then a separate suppress window per caller kind. Any check that trips returns status 0
     * without touching the provider. Example: with callSuppressTime 1000 and lastCallTime t, a
     * direct call at t+400 returns status 0. An analytics call at the same moment is checked
     * against lastReportTime instead.
     */
    @Override
    public QoeResult queryQoe(boolean calledFromAnalytics) {
        QoeManager qoeManager = QoeManager.Holder.instance;
        HashMap map = new HashMap<>();
        map.put("status", 0);
        // This window follows every empty or failed answer and applies to both kinds of caller.
        if (System.currentTimeMillis() - qoeManager.lastRetryTime < 500L) {
            Logger.d("QoeManager", "call in retry suppress time, the suppress time is 500");
            return new QoeResult(map);
        }
        // the provider is skipped after a failure or after three empty answers in a row
        if (qoeManager.providerFailed || qoeManager.retryCount.get() >= 3) {
            Logger.d("QoeManager", "call wireless kit failed, this process is suppressing");
            return new QoeResult(map);
        }
        AtomicInteger retryCount = qoeManager.retryCount;
        if (!calledFromAnalytics && System.currentTimeMillis() - qoeManager.lastCallTime < qoeManager.callSuppressTime) {
            Logger.d("QoeManager", "api call suppress, the suppress time is " + qoeManager.callSuppressTime);
            return new QoeResult(map);
        }
        if (calledFromAnalytics && System.currentTimeMillis() - qoeManager.lastReportTime < qoeManager.reportSuppressTime) {
            Logger.d("QoeManager", "Ha report suppress, the suppress time is " + qoeManager.reportSuppressTime);
            return new QoeResult(map);
        }
        Context appContext = ContextHolder.getAppContext();
        String packageName = ContextHolder.getAppContext().getPackageName();
        Bundle extras = new Bundle();
        Uri uri = Uri.parse("content://com.huawei.hms.contentprovider");
        BaseBundle result;
        // An invalid provider URI sets providerFailed, which nothing here clears. Every later call
        // in this process then stops at the suppression check.
        if (!ProviderCheckUtil.isValid(uri)) {
            qoeManager.providerFailed = true;
            result = null;
        } else {
            extras.putString("hms_cp_bundle_key", "content://com.huawei.hms.contentprovider/com.huawei.hms.wireless/qoe");
            try {
                result = appContext.getContentResolver().call(uri, "Qoe", packageName, extras);
                if (result == null) {
                    Logger.d("QoeManager", "call provider success : but res is null");
                }
            } catch (Throwable e) {
                qoeManager.providerFailed = true;
                Logger.v("QoeManager", "call QoeProvider fail, error is " + e.getMessage());
                result = null;
            }
        }
        // A null result or a channelNum of 0 counts as an empty answer. On an answer, every key in
        // the bundle is copied as an int, and status is overwritten with 1.
        if (result != null && result.getInt("channelNum") != 0) {
            Logger.d("QoeManager", "qoe info not null");
            for (String key : result.keySet()) {
                map.put(key, result.getInt(key));
                Logger.d("QoeManager", "key : " + key + " value : " + result.getInt(key));
            }
            map.put("status", 1);
            long currentTimeMillis = System.currentTimeMillis();
            // Only the timestamp for this caller kind moves, so the call and report windows run
            // independently of each other.
            if (calledFromAnalytics) {
                qoeManager.lastReportTime = currentTimeMillis;
                Logger.d("QoeManager", "update last ReportTime " + qoeManager.lastReportTime);
            } else {
                qoeManager.lastCallTime = currentTimeMillis;
                Logger.d("QoeManager", "update last CallTime " + qoeManager.lastCallTime);
            }
            if (retryCount.get() != 0) {
                retryCount.set(0);
            }
        } else {
            // Each empty answer adds one toward the limit checked above. Only a successful answer
            // resets the count to zero.
            retryCount.addAndGet(1);
            qoeManager.lastRetryTime = System.currentTimeMillis();
            Logger.d("QoeManager", "update last RetryTime " + qoeManager.lastRetryTime);
        }
        return new QoeResult(map);
    }

    /**
     * A null context leaves the manager uninitialised. compareAndSet adds the listener exactly
     * once, even when init is called repeatedly or concurrently.
     */
    @Override
    public void init(Context appContext) {
        if (appContext == null) {
            Logger.w("EvroViaManagerImpl", "context == null");
        } else if (this.initialized.compareAndSet(false, true)) {
            ListenerRegistry.instance.listeners.add(new NetworkListener(this.metricsCollector));
        }
    }

    /**
     * Returns at once, and the chain is processed by InterceptTask on the shared pool. If execute
     * throws, for example by rejecting the task, the error is logged and reported as a crash, and
     * this call does not handle the chain.
     */
    @Override
    public void intercept(Interceptor.Chain chain) {
        RequestMetricsCache requestMetricsCache = RequestMetricsCache.instance;
        ThreadManager threadManager = ThreadManager.Holder.instance;
        InterceptTask task = new InterceptTask(requestMetricsCache, chain);
        try {
            threadManager.executor.execute(new ThreadManager.TaskWrapper(task));
        } catch (Throwable e) {
            Logger.e("ThreadManager", "task exception!", e);
            HianalyticsHelper.getInstance().reportException(e, "crash");
        }
    }

    /**
     * Queues the default detect task and blocks until it finishes, then reports whether a detect
     * result exists. If submission fails, future stays null and the result reflects earlier runs.
     * Any exception from get returns false.
     */
    @Override
    public boolean checkExecutor() {
        if (this.initialized.get()) {
            Future<?> future = null;
            try {
                future = this.diagTask.taskExecutor.submit(new DetectTask(this.diagTask, "default"));
            } catch (RejectedExecutionException e) {
                Logger.w("NetDetectAndPolicy", "the taskExecutor has error! and reject", e);
            } catch (Exception e) {
                Logger.w("NetDetectAndPolicy", "the taskExecutor has error! and other exception", e);
            }
            try {
                if (future != null) {
                    future.get();
                }
                return EvroViaTask.hasDetectResult();
            } catch (ExecutionException e) {
                Logger.w("NetDetectAndPolicy", "the executionException has occur", e);
            } catch (InterruptedException e) {
                Logger.w("NetDetectAndPolicy", "the InterruptedException has occur", e);
            } catch (Exception e) {
                Logger.w("NetDetectAndPolicy", "the other Exception has occur", e);
            }
        }
        return false;
    }

    @Override
    public String toJson() {
        RequestMetricsCache requestMetricsCache = RequestMetricsCache.instance;
        JSONObject json = new JSONObject();
        try {
            // The version field is a fixed string, written before the request array.
            json.put("version", "6.0.7.300");
            JSONArray array = new JSONArray();
            // Each cached request becomes one array element, in the cache's iteration order. A
            // JSONException stops the loop, and the JSON built so far is returned without the
            // array.
            Iterator<RequestInfo> it = requestMetricsCache.requests.iterator();
            while (it.hasNext()) {
                array.put(it.next().toJsonObject());
            }
            json.put("requestFinishedInfo", array);
        } catch (JSONException ignored) {
            Logger.w("RequestMetricsCache", "Get RequestMetricsCache Error");
        }
        return json.toString();
    }

    @Override
    public void setDetectEnabled(boolean enable) {
        this.detectEnabled = enable;
    }

    /**
     * Returns true if any change was counted in the range or the current network type is -1.
     * Example: 0 changes with type -1 gives true, and 2 changes with any type also gives true.
     */
    @Override
    public boolean isNetworkChanged(long startTimestamp, long endTimestamp) {
        int networkType = NetworkUtil.netWork(ContextHolder.getResourceContext());
        int countNetworkChanges = EvroViaTask.countNetworkChanges(startTimestamp, endTimestamp);
        Logger.i("NetDetectAndPolicy", "current_network_change : %d ,current_network_type: %d", Integer.valueOf(countNetworkChanges), Integer.valueOf(networkType));
        return (countNetworkChanges != 0) || (networkType == -1);
    }

    /**
     * Delegates to NetworkUtil using the resource context.
     */
    @Override
    public Map<String, Integer> getLteSignal() {
        return NetworkUtil.getLteSignalInfo(ContextHolder.getResourceContext());
    }

    /**
     * The collector is refreshed before any detect work. isRecovery is passed to the detect task
     * boxed as a Boolean. A failed submission is logged and never thrown to the caller.
     */
    @Override
    public void stop(boolean isRecovery) {
        if (!this.initialized.get()) {
            Logger.w("EvroViaManagerImpl", "stop has error! pls check init is ok?");
            return;
        }
        this.metricsCollector.refresh();
        if (this.detectEnabled) {
            String message = "the taskExecutor has error! and other exception";
            Exception error;
            try {
                this.diagTask.taskExecutor.submit(new DetectTask(this.diagTask, Boolean.valueOf(isRecovery)));
                // Returning here skips the warning, which is logged only after a failed submit.
                return;
            } catch (RejectedExecutionException e) {
                error = e;
                message = "the taskExecutor has error! and reject";
            } catch (Exception e) {
                error = e;
            }
            Logger.w("NetDetectAndPolicy", message, error);
        }
    }

    /**
     * Unlike stop, start never queues a detect task and only refreshes the collector.
     */
    @Override
    public void start() {
        if (!this.initialized.get()) {
            Logger.w("EvroViaManagerImpl", "start has error! pls check init is ok?");
            return;
        }
        this.metricsCollector.refresh();
    }
}
