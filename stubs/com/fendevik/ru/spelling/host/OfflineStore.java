// Stand-in for the phone's store behind gdx-pay's PurchaseManager: no store is here, so nothing is described
// and every purchase is answered unpaid; only a test's own describe()/completePurchase() says otherwise.
package com.fendevik.ru.spelling.host;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.f.c;
import com.badlogic.gdx.f.h;
import com.badlogic.gdx.f.i;
import com.badlogic.gdx.f.j;
import com.badlogic.gdx.f.k;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfflineStore implements h {
    private final Map<String, c> described = new HashMap<>();
    private final List<k> owned = new ArrayList<>();
    private j observer;
    private i config;

    @Override
    public void a(j observer, i config, boolean autoFetchInformation) {
        this.observer = observer;
        this.config = config;
        Gdx.app.a("Store", "installed with " + config.getOffers().size() + " offers");
        observer.a();
    }

    @Override
    public String a() {
        return "OfflineStore";
    }

    @Override
    public c a(String identifier) {
        c information = described.get(identifier);
        return information == null ? c.a_4 : information;
    }

    @Override
    public void b(String identifier) {
        Gdx.app.a("Store", "purchase " + identifier + ": no store here, unpaid");
        observer.c(new IllegalStateException("unpaid: " + identifier));
    }

    @Override
    public void c() {
        observer.a(owned.toArray(new k[0]));
    }

    @Override
    public void b() {
        Gdx.app.a("Store", "disposed");
    }

    /**
     * A test's own call: the store describes this product.
     */
    public void describe(String identifier, String name, String description, String price) {
        described.put(identifier, new c(name, description, price));
    }

    /**
     * A test's own call: the purchase is paid, and reaches the observer as a store would report it.
     */
    public void completePurchase(String identifier) {
        k transaction = new k();
        transaction.setIdentifier(identifier);
        transaction.setOrderId("order-" + (owned.size() + 1));
        transaction.setRequestId("request-" + (owned.size() + 1));
        if (config.getOffer(identifier).getType() == com.badlogic.gdx.f.g.ENTITLEMENT) owned.add(transaction);
        observer.a(transaction);
    }
}
