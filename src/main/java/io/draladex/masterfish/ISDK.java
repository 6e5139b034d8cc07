/*
 * Contract for modules that JavaAppHelper creates by class name and calls for payments and
 * teardown.
 */
package io.draladex.masterfish;

public interface ISDK {
    public void init();
    public void payGift();
    public void payPower();
    public void onDestroy();
}
