// Stand-in for gdx-pay's PurchaseObserver.
package com.badlogic.gdx.f;

public interface j {
    /** handleInstall */
    void a();

    /** handleInstallError */
    void a(Throwable e);

    /** handleRestore */
    void a(k[] transactions);

    /** handleRestoreError */
    void b(Throwable e);

    /** handlePurchase */
    void a(k transaction);

    /** handlePurchaseError */
    void c(Throwable e);

    /** handlePurchaseCanceled */
    void b();
}
