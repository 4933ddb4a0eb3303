/*
 * Holds the current and another member value as strings, plus a lock flag; the constructor sets
 * all three.
 */
package com.torlatec.jus.tabmine.membercenter.model;

public class MemberBean {

    public String currentMember;
    public String member;
    public boolean isLock;

    public MemberBean(String currentMember, String member, boolean isLock) {
        this.currentMember = currentMember;
        this.member = member;
        this.isLock = isLock;
    }
}
