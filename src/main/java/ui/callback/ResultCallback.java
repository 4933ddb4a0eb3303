/*
 * Callback contract with separate hooks for success, error text, coded response and a loaded
 * value.
 */
package ui.callback;

public interface ResultCallback{
    void onSucceed(Object value);
    void onError2(String message);
    void  onResponse(String code, String message,String msg);
     void onLoaded(Object value);
}
