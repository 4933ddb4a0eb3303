// Stand-in for Umeng push (not served by Maven Central): a push message (none arrive).
package com.umeng.message.entity;

public class UMessage {
}
