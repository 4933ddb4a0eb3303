/*
 * Serializable holder, with no behaviour, for one platform's link details, codes, rebates and
 * carousel images, plus matching display-text fields.
 */
package com.torlatec.jus.tabmain.home.commodity.model;

import java.io.Serializable;
import java.util.List;

public class LinkBean implements Serializable {

    public Integer platform;
    public String platformName;
    public String link;
    public String shortLink;
    public String pwd;
    public String titleText;
    public String rebates;
    public String linkText;
    public String rebatesText;
    public String pwdText;
    public String customCodeText;
    public String platformSchemaLink;
    public String invitationCode;
    public String invitationCodeText;
    public String downloadUrlText;
    public List<String> carouselImg;
}
