// Stand-in for gdx-pay's PurchaseManagerConfig (the offers to install).
package com.badlogic.gdx.f;

import java.util.ArrayList;
import java.util.List;

public class i {
    private final List<f> offers = new ArrayList<>();

    /** addOffer */
    public void a(f offer) {
        offers.add(offer);
    }

    public List<f> getOffers() {
        return offers;
    }

    public f getOffer(String identifier) {
        for (f offer : offers) if (offer.getIdentifier().equals(identifier)) return offer;
        return null;
    }
}
