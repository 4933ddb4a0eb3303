/*
 * Groups item records under one dateTime string; each TracksItemBean holds one goods entry's
 * prices, coupon, store, platform and image data as public fields with no logic.
 */
package com.torlatec.jus.tabmine.tracks.model;

import com.torlatec.jus.tabmine.collection.model.NewCollectionBean;

import java.util.List;

public class NewTracksBean {

    public String dateTime;
    public List<TracksItemBean> list;

    public static class TracksItemBean {

        public Integer id;
        public Boolean hasCoupon;
        /**
         * Typed with the CouponsDTO of NewCollectionBean, not the nested CouponsDTO declared in
         * this class; the two are distinct types and cannot be assigned to each other.
         */
        public NewCollectionBean.CouponsDTO coupons;
        public String price;
        public Boolean collectState;
        public String couponAmount;
        public String rebatesAmount;
        public String goodsId;
        /**
         * isShow and isCheck are primitive booleans that default to false, while hasCoupon and
         * collectState are Boolean objects that can be null, so unboxing them needs a null check.
         */
        public boolean isShow;
        public String goodsName;
        public String coverUrl;
        public String latitude;
        public String listTopicId;
        public String longitude;
        public String buyEconomizeAmount;
        public String storeName;
        public String discountTagName;
        public String goodsSource;
        public String discount;
        public String discountTag;
        public boolean isCheck;
        public String classType;
        public String commissionDesc;
        public String bizLine;
        public String mtPlatform;
        public String platform;
        public String platformName;
        public String supportPwd;
        public String shareUrl;
        public String storeId;
        public String storeLogo;
        public String offerPrice;
        public List<String> contentImg;
        public List<String> carouselImg;
        public List<Object> serverInfo;

        public static class CouponsDTO {
            public String couponAmount;
            public String couponStartTime;
            public String couponEndTime;
            public String couponDesc;
        }
    }
}
