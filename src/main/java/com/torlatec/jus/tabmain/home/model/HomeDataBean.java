package com.torlatec.jus.tabmain.home.model;

import com.torlatec.jus.tabmine.fans.model.PlatformBean;

import java.io.Serializable;
import java.util.List;

/**
 * Home screen payload; passing it through a Serializable Bundle would fail on config, since
 * ConfigDTO and its nested classes do not implement Serializable.
 */
public class HomeDataBean implements Serializable {

    public ConfigDTO config;
    public List<NavChildDTO> navChild;
    public List<PlatformBean> selectedGoods;

    /**
     * Each list below holds entries with the same field set; only Banner1DTO and Banner2DTO type
     * linkActivity as String instead of Object.
     */
    public static class ConfigDTO {
        public List<PopDTO> pop;
        public List<Pop1DTO> pop1;
        /**
         * Nested list: the outer level groups the nav entries and each inner list holds the
         * entries of one group.
         */
        public List<List<NavDTO>> nav;
        public List<Banner0DTO> banner0;
        public List<Banner1DTO> banner1;
        public List<Banner2DTO> banner2;
        public List<BackgroundImgDTO> backgroundImg;
        public List<Activity0DTO> activity0;
        public List<Activity1DTO> activity1;
        public List<Activity2DTO> activity2;
        public List<Activity3DTO> activity3;


        public static class PopDTO {
            public Integer appType;
            public Object backgroundUrl;
            public Object linkActivity;
            /**
             * Start and end times are kept as raw strings; no parsing happens in this class.
             */
            public String endTime;
            public String imgUrl;
            public String linkUrl;
            public String startTime;
            public String subPlateType;
            public String title;
            public String useNavBar;

        }

        public static class Pop1DTO {
            public Integer appType;
            public Object backgroundUrl;
            public Object linkActivity;
            public String endTime;
            public String imgUrl;
            public String linkUrl;
            public String startTime;
            public String subPlateType;
            public String title;
            public String useNavBar;

        }

        public static class NavDTO {
            public Integer appType;
            public Object backgroundUrl;
            public Object linkActivity;
            public String endTime;
            public String imgUrl;
            public String linkUrl;
            public String startTime;
            public String subPlateType;
            public String title;
            public String useNavBar;

        }

        public static class Banner0DTO {
            public Integer appType;
            public Object backgroundUrl;
            public Object linkActivity;
            public String endTime;
            public String imgUrl;
            public String linkUrl;
            public String startTime;
            public String subPlateType;
            public String title;
            public String useNavBar;

        }

        public static class Banner1DTO {
            public Integer appType;
            public Object backgroundUrl;
            /**
             * String here rather than Object, so a non-string JSON value for this field would not
             * bind as a String.
             */
            public String linkActivity;
            public String endTime;
            public String imgUrl;
            public String linkUrl;
            public String startTime;
            public String subPlateType;
            public String title;
            public String useNavBar;

        }

        public static class Banner2DTO {
            public Integer appType;
            public Object backgroundUrl;
            public String linkActivity;
            public String endTime;
            public String imgUrl;
            public String linkUrl;
            public String startTime;
            public String subPlateType;
            public String title;
            public String useNavBar;

        }

        public static class BackgroundImgDTO {
            public Integer appType;
            public Object backgroundUrl;
            public Object linkActivity;
            public String endTime;
            public String imgUrl;
            public String linkUrl;
            public String startTime;
            public String subPlateType;
            public String title;
            public String useNavBar;

        }

        public static class Activity0DTO {
            public Integer appType;
            public Object backgroundUrl;
            public Object linkActivity;
            public String endTime;
            public String imgUrl;
            public String linkUrl;
            public String startTime;
            public String subPlateType;
            public String title;
            public String useNavBar;

        }

        public static class Activity1DTO {
            public Integer appType;
            public Object backgroundUrl;
            public Object linkActivity;
            public String endTime;
            public String imgUrl;
            public String linkUrl;
            public String startTime;
            public String subPlateType;
            public String title;
            public String useNavBar;

        }

        public static class Activity2DTO {
            public Integer appType;
            public Object backgroundUrl;
            public Object linkActivity;
            public String endTime;
            public String imgUrl;
            public String linkUrl;
            public String startTime;
            public String subPlateType;
            public String title;
            public String useNavBar;

        }

        public static class Activity3DTO {
            public Integer appType;
            public Object backgroundUrl;
            public Object linkActivity;
            public String endTime;
            public String imgUrl;
            public String linkUrl;
            public String startTime;
            public String subPlateType;
            public String title;
            public String useNavBar;

        }
    }

    /**
     * Serializable on its own, unlike ConfigDTO, so a single entry can be passed in a Bundle.
     */
    public static class NavChildDTO implements Serializable {

        public String catIds;
        public String keyWord;
        public String materialIds;
        public String platform;
        public String url;
        public String title;
        public Integer type;
        public Integer subType;
        public Integer switchFlag;
        public String name;
        /**
         * Wildcard type: the element type of children is left open.
         */
        public List<?> children;
    }
}
