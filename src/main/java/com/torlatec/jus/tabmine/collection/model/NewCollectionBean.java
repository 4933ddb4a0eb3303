package com.torlatec.jus.tabmine.collection.model;

/**
 * One collected goods entry of /shopping/collect/list. status "0" marks a goods that is no longer
 * valid (the list's status filter uses "1" valid, "0" invalid).
 */
public class NewCollectionBean {

    public Integer id;
    public String status;
    public boolean isCheck;
    public boolean isShow;
    public String classType;
    public String goodsId;
    public String goodsName;
    public String coverUrl;
    public String platform;
    public String platformName;
    public String shareUrl;
    public String mtPlatform;
    public String bizLine;
    public String listTopicId;
    public String offerPrice;
    public String discountTag;
    public String rebatesAmount;

    public boolean isInvalid() {
        return "0".equals(status);
    }

    public static class CouponsDTO {
    }
}
