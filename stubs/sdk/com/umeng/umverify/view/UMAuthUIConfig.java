// Stand-in for Umeng U-Verify one-tap login (not served by Maven Central): the auth page look; the stand-in shows no page, so nothing is kept.
package com.umeng.umverify.view;

public class UMAuthUIConfig {
    public static class Builder {
        /**
         * The text is dropped in this stub, unlike the Umeng SDK, where it sets the title shown in
         * the auth page's navigation bar.
         */
        public Builder setNavText(String text) {
            return this;
        }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig();
        }
    }
}
