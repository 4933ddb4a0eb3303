// Stand-in for Alibaba Baichuan login (not served by Maven Central): the Taobao login session; topAuthCode is the auth code the app binds on its server.
package com.ali.auth.third.core.model;

public class Session {
    public String openId;
    public String topAuthCode;
}
