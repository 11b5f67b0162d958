// Stand-in for gdx-pay's OfferType.
package com.badlogic.gdx.f;

public enum g {
    ENTITLEMENT, CONSUMABLE, SUBSCRIPTION
}
