/*
 * Holds the text, invite code, download link and picture for an invite-friends share.
 */
package com.torlatec.jus.tabmine.invitfriends.model;

public class ShareBean {
    /**
     * The constructor never sets this, so it stays null until assigned directly.
     */
    public String customCode;
    public String content;
    public String inviteCode;
    public String downLoadUrl;
    public String pic;
    public ShareBean(String content, String inviteCode, String downLoadUrl, String pic) {
        this.content = content;
        this.inviteCode = inviteCode;
        this.downLoadUrl = downLoadUrl;
        this.pic = pic;
    }
}
