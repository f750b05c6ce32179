/*
 * Builds the HTTP DNS batch-resolve URL from a domain string resource and an account id taken from
 * the app manifest meta-data. Both parts are kept in HttpDnsConfig and the full URL in batchUrl.
 * The constructor creates the config first because getBatchUrl reads it, then hands the resulting
 * URL to the HttpDnsClient.
 */
package evrovia;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.fp.stickerbox.R;
import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.Logger;

public final class HttpDnsUrlBuilder {

    public final HttpDnsClient client;

    public final HttpDnsConfig config;

    public String batchUrl;

    public HttpDnsUrlBuilder() {
        this.config = new HttpDnsConfig();
        this.client = new HttpDnsClient(this.getBatchUrl());
    }

    public final String getBatchUrl() {
        // Only a non-empty URL counts as a cache hit; an empty result is recomputed on each call.
        if (!TextUtils.isEmpty(this.batchUrl)) {
            return this.batchUrl;
        } else {
            HttpDnsConfig config = this.config;
            // The resource is read once, then kept in config.domain.
            if (TextUtils.isEmpty(config.domain)) {
                config.domain = ContextHolder.getResourceContext().getString(R.string.networkkit_httpdns_domain);
            }

            String domain = config.domain;
            String accountId;
            if (TextUtils.isEmpty(config.accountId)) {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = ContextHolder.getAppContext().getPackageManager()
                            .getApplicationInfo(ContextHolder.getAppContext().getPackageName(), PackageManager.GET_META_DATA);
                } catch (PackageManager.NameNotFoundException e) {
                    Logger.w("HttpDnsHelper", "NameNotFoundException: ", e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Logger.w("HttpDnsHelper", "appInfo == null ");
                    accountId = "";
                } else {
                    // Meta-data values need not be strings, so toString is used; a missing key or
                    // absent metaData bundle gives an empty id.
                    Object value = applicationInfo.metaData != null ? applicationInfo.metaData.get("httpdns_accountId") : null;
                    if (value != null) {
                        config.accountId = value.toString();
                        Logger.v("HttpDnsHelper", "get accountId form metaData\uff1a" + config.accountId);
                        accountId = config.accountId;
                    } else {
                        accountId = "";
                    }
                }
            } else {
                accountId = config.accountId;
            }
            // Both parts are required: with domain D and id A the URL is
            // D/v1/A/batch-resolve?domains=, ending in the query parameter so domains can follow;
            // otherwise it is empty.
            if (!TextUtils.isEmpty(domain) && !TextUtils.isEmpty(accountId)) {
                this.batchUrl = domain + "/v1/" + accountId + "/" + "batch-resolve" + "?" + "domains" + "=";
            } else {
                this.batchUrl = "";
            }

            return this.batchUrl;
        }
    }
}
