// Stand-in for the Play billing library (com.android.billingclient:billing; the store it talks to is not on these machines): called members only; it answers from the catalogue stubs/data/billing.json and answers unpaid unless a test has put a purchase in (BillingClient.putTestPurchase).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * The store connection. Products come from the catalogue file (stubs.data property, else stubs/data:
 * billing.json with a currency and the products' id, type and price). The user's store account is
 * kept per installed app (its Application) and holds no purchase until a test puts one in with
 * putTestPurchase; the app itself never does. Answers arrive on the main thread.
 */
public class BillingClient {
    public static final class ProductType {
        public static final String SUBS = "subs";
        public static final String INAPP = "inapp";

        private ProductType() {}
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {}
    }

    private static final Map<Context, List<Purchase>> ACCOUNTS = new WeakHashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Purchase> account;
    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.account = account(context);
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    /**
     * Test hook: the store account of the app of context now holds an unacknowledged purchase of the
     * catalogue product productId. A purchase flow for it then ends bought, and queries list it.
     */
    public static void putTestPurchase(Context context, String productId) throws IOException, JSONException {
        for (ProductDetails details : catalogue()) {
            if (details.getProductId().equals(productId)) {
                List<Purchase> held = account(context);
                synchronized (held) {
                    held.add(new Purchase(productId, details.getProductType(),
                            "GPA.test-" + (held.size() + 1), UUID.randomUUID().toString()));
                }
                return;
            }
        }
        throw new IllegalArgumentException("not in the catalogue: " + productId);
    }

    private static List<Purchase> account(Context context) {
        synchronized (ACCOUNTS) {
            return ACCOUNTS.computeIfAbsent(context.getApplicationContext(), c -> new ArrayList<>());
        }
    }

    /** Every product of the catalogue file, priced in its currency. */
    private static List<ProductDetails> catalogue() throws IOException, JSONException {
        File file = new File(System.getProperty("stubs.data", "stubs/data"), "billing.json");
        JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setCurrency(Currency.getInstance(json.getString("currency")));
        JSONArray products = json.getJSONArray("products");
        List<ProductDetails> all = new ArrayList<>();
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = products.getJSONObject(i);
            BigDecimal price = new BigDecimal(product.getString("price"));
            all.add(new ProductDetails(product.getString("id"), product.getString("type"),
                    price.movePointRight(6).longValueExact(), format.format(price)));
        }
        return all;
    }

    private static BillingResult result(int responseCode) {
        return new BillingResult(responseCode);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    /** The asked products found in the catalogue under the asked type. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        int code = BillingResponseCode.OK;
        try {
            List<ProductDetails> all = catalogue();
            for (QueryProductDetailsParams.Product asked : params.products) {
                for (ProductDetails details : all) {
                    if (details.getProductId().equals(asked.productId) && details.getProductType().equals(asked.productType)) {
                        found.add(details);
                    }
                }
            }
        } catch (IOException | JSONException e) {
            found.clear();
            code = BillingResponseCode.SERVICE_UNAVAILABLE;
        }
        int answer = code;
        main.post(() -> responseListener.onProductDetailsResponse(result(answer), found));
    }

    /** The held purchases of the asked product type. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> found = new ArrayList<>();
        synchronized (account) {
            for (Purchase purchase : account) {
                if (purchase.productType.equals(params.productType)) found.add(purchase);
            }
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), found));
    }

    /**
     * Shows the purchase sheet (OK), then tells the listener how it ended: bought when the account
     * holds a purchase of the product, else cancelled by the user.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        Purchase bought = null;
        synchronized (account) {
            for (Purchase purchase : account) {
                if (purchase.productId.equals(productId)) bought = purchase;
            }
        }
        List<Purchase> purchases = bought == null ? null : Collections.singletonList(bought);
        main.post(() -> listener.onPurchasesUpdated(
                result(purchases == null ? BillingResponseCode.USER_CANCELED : BillingResponseCode.OK), purchases));
        return result(BillingResponseCode.OK);
    }

    /** OK for a purchase the account holds. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (account) {
            for (Purchase purchase : account) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) code = BillingResponseCode.OK;
            }
        }
        int answer = code;
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(result(answer)));
    }
}
