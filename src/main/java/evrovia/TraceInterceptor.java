/*
 * Intercepts an HTTP call on the safe chain and makes sure the request has a User-Agent header.
 * When all-link delay analysis is enabled, it also stamps a network-out breadcrumb header. It does
 * not pass the request further down the chain; it executes the request itself through the call's
 * executor, using the stored WebSocket, and returns that response. The call's RequestTrace is
 * notified just before and just after execution. If analysis is still enabled after the call, the
 * trace also receives a trace time.
 */
package evrovia;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.network.base.common.Headers;
import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.websocket.WebSocket;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * TraceInterceptor
 * 为请求补充 User-Agent，开启全链路时延分析时写入 network-out 头并记录调用前后的时间点
 */
public final class TraceInterceptor extends Interceptor {
    public final WebSocket socket;

    public TraceInterceptor(WebSocket socket) {
        this.socket = socket;
    }

    @Override
    public final Response<ResponseBody> intercept(Interceptor.Chain chain) throws IOException {
        // Only a SafeApi.SafeChain carries the call context used below; any other chain type is
        // rejected with ClassCastException.
        if (!(chain instanceof SafeApi.SafeChain)) {
            throw new ClassCastException("the classType has error!,please use SafeApi.SafeChain");
        } else {

            SafeApi.SafeChain chain0 = (SafeApi.SafeChain) chain;
            RequestTrace trace = (((CallContext) (chain0.call)).requestTrace);
            SafeApi.SafeRequest
                    request = chain0.request();

            boolean sign = false;
            // Header names are compared in lower case, so an existing User-Agent in any casing,
            // such as "USER-AGENT", stops the default value from being added.
            Iterator iterator = request.getHeaders().keySet().iterator();

            while (iterator.hasNext()) {
                String ckey = (String) iterator.next();
                if (ckey != null && StringUtils.toLowerCase(ckey).equals("user-agent")) {
                    sign = true;
                    break;
                }
            }
            if (!sign) {
                String userAgent = UserAgentHelper.getUserAgent(ContextHolder.getAppContext());
                // The request is rebuilt rather than changed in place, so every later step must
                // use this reassigned variable to keep the added header.
                request = new SafeApi.SafeRequest(request.newBuilder().addHeader("User-Agent", userAgent).build());
            }

            boolean isEnableAllLinkDelayAnalysis = AllLinkDelayAnalysisHelper.getConfig().enableAllLinkDelayAnalysis;
            if (!isEnableAllLinkDelayAnalysis) {
                Logger.v("AllLinkDelayAnalysisHelper", "isEnableAllLinkDelayAnalysis false");
            } else {
                Logger.v("AllLinkDelayAnalysisHelper", "[traceRequestNetworkKitOutEvent]before update:" + Headers.of(request.getHeaders()).toString());
                long traceID = AllLinkDelayAnalysisHelper.getTraceTime();
                String breadcrum = AllLinkDelayAnalysisHelper.buildBreadcrumb("network-out", traceID, request.getHeaders());
                // Removing the header before adding it means the breadcrumb replaces any earlier
                // network-out value instead of sitting beside it.
                request = new SafeApi.SafeRequest(request.newBuilder().removeHeader("network-out").addHeader("network-out", breadcrum).build());
                Logger.v("AllLinkDelayAnalysisHelper", "[traceRequestNetworkKitOutEvent]after update:" + Headers.of(request.getHeaders()).toString());
            }
            trace.onCallStart();
            SafeApi
                    .SafeResponse<ResponseBody> response = ((CallContext) (chain0.call)).executor.execute(request, socket);
            // If execute throws, the exception propagates and this onCallEnd notification is not
            // reached.
            trace.onCallEnd();

            // The flag is read again after the call, so its value at this point decides whether
            // the trace time is recorded, even if it differs from the value seen before execution.
            isEnableAllLinkDelayAnalysis = AllLinkDelayAnalysisHelper.getConfig().enableAllLinkDelayAnalysis;
            if (!isEnableAllLinkDelayAnalysis) {
                Logger.v("AllLinkDelayAnalysisHelper", "isEnableAllLinkDelayAnalysis false");
            } else {
                trace.setTraceTime(AllLinkDelayAnalysisHelper.getTraceTime());
            }

            return response;
        }
    }
}
