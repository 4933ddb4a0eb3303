/*
 * Single-method callback handed to SupportService.openService; it carries no arguments or result.
 */
package app.support;

public interface SupportCallback {
    void onComplete();
}
