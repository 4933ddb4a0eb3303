// Stand-in for JD Kepler (not served by Maven Central): extra parameters of a JD page request (none are set).
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
