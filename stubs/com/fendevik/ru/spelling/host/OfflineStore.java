// Stand-in for the phone's store behind gdx-pay's PurchaseManager: no store is here, so nothing is described
// and every purchase is answered unpaid; only a test's own describe()/completePurchase() says otherwise.
package com.fendevik.ru.spelling.host;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfflineStore implements PurchaseManager {
    private final Map<String, Information> described = new HashMap<>();
    private final List<Transaction> owned = new ArrayList<>();
    private PurchaseObserver observer;
    private PurchaseManagerConfig config;

    @Override
    public void install(PurchaseObserver observer, PurchaseManagerConfig config, boolean autoFetchInformation) {
        this.observer = observer;
        this.config = config;
        Gdx.app.log("Store", "installed with " + config.getOfferCount() + " offers");
        // handleInstall is called at once and autoFetchInformation is ignored, whereas a real
        // store connects first and reports later.
        observer.handleInstall();
    }

    @Override
    public boolean installed() {
        return observer != null;
    }

    @Override
    public String storeName() {
        return "OfflineStore";
    }

    @Override
    public Information getInformation(String identifier) {
        Information information = described.get(identifier);
        return information == null ? Information.UNAVAILABLE : information;
    }

    @Override
    public void purchase(String identifier) {
        Gdx.app.log("Store", "purchase " + identifier + ": no store here, unpaid");
        // Every purchase fails here, whereas a real store opens its purchase flow.
        observer.handlePurchaseError(new IllegalStateException("unpaid: " + identifier));
    }

    @Override
    public void purchaseRestore() {
        observer.handleRestore(owned.toArray(new Transaction[0]));
    }

    @Override
    public void dispose() {
        Gdx.app.log("Store", "disposed");
    }

    /**
     * A test's own call: the store describes this product.
     */
    public void describe(String identifier, String name, String description, String price) {
        described.put(identifier, new Information(name, description, price));
    }

    /**
     * A test's own call: the purchase is paid, and reaches the observer as a store would report it.
     */
    public void completePurchase(String identifier) {
        Transaction transaction = new Transaction();
        transaction.setIdentifier(identifier);
        transaction.setOrderId("order-" + (owned.size() + 1));
        transaction.setRequestId("request-" + (owned.size() + 1));
        if (config.getOffer(identifier).getType() == OfferType.ENTITLEMENT) owned.add(transaction);
        observer.handlePurchase(transaction);
    }
}
