/*
 * Plain data holder for the home screen: a config block made of many lists of display entries, a
 * list of NavChildDTO entries and a list of PlatformBean goods. All fields are public and have no
 * logic, so any field can be null when the source omits it.
 */
package com.torlatec.jus.tabmain.home.model;

import com.torlatec.jus.tabmine.fans.model.PlatformBean;

import java.io.Serializable;
import java.util.List;

/**
 * Home screen payload; ConfigDTO and its nested classes implement Serializable as well, so
 * config can be passed through a Serializable Bundle.
 */
public class HomeDataBean implements Serializable {

    /**
     * Holds every placed display entry. navChild and selectedGoods sit beside it as separate
     * top-level lists.
     */
    public ConfigDTO config;
    public List<NavChildDTO> navChild;
    /**
     * Reuses PlatformBean from the fans model package, so a change there also changes this
     * payload.
     */
    public List<PlatformBean> selectedGoods;

    /**
     * Each list below holds its own nested class. The classes share the same ten field names but
     * are distinct types, so an entry of one class cannot go into another list without copying.
     */
    public static class ConfigDTO implements Serializable {
        public List<PopDTO> pop;
        public List<Pop1DTO> pop1;
        /**
         * A nested list: the outer list holds groups, and each group is an inner list of NavDTO.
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


        /**
         * startTime and endTime are kept as raw strings; nothing here parses or compares them.
         * useNavBar is also a String, not a boolean.
         */
        public static class PopDTO implements Serializable {
            public Integer appType;
            /**
             * backgroundUrl and linkActivity are declared Object, so they take whatever shape the
             * parser produces. Readers must check the runtime type before casting.
             */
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

        public static class Pop1DTO implements Serializable {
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

        public static class NavDTO implements Serializable {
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

        public static class Banner0DTO implements Serializable {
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

        public static class Banner1DTO implements Serializable {
            public Integer appType;
            public Object backgroundUrl;
            /**
             * Here linkActivity is a String, while most other entry classes declare it Object.
             * Code shared across entry types cannot treat this field in one uniform way.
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

        public static class Banner2DTO implements Serializable {
            public Integer appType;
            public Object backgroundUrl;
            /**
             * Like Banner1DTO, this class declares linkActivity as a String.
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

        /**
         * Has the same ten fields as the other entry classes, with linkActivity declared Object.
         */
        public static class BackgroundImgDTO implements Serializable {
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

        /**
         * Activity0DTO through Activity3DTO are identical in shape; each is a separate type only
         * so that each list has its own element class.
         */
        public static class Activity0DTO implements Serializable {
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

        public static class Activity1DTO implements Serializable {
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

        public static class Activity2DTO implements Serializable {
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

        public static class Activity3DTO implements Serializable {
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
     * Serializable on its own, so a single entry can be passed in a Bundle.
     */
    public static class NavChildDTO implements Serializable {

        /**
         * These selectors are each kept as a single string; nothing here splits or validates them.
         */
        public String catIds;
        public String keyWord;
        public String materialIds;
        public String platform;
        public String url;
        public String title;
        /**
         * type, subType and switchFlag are boxed Integers, so they are null when absent, and
         * unboxing one into an int then throws NullPointerException.
         */
        public Integer type;
        public Integer subType;
        public Integer switchFlag;
        public String name;
        /**
         * The element type is unknown here, so children can only be read as Objects.
         */
        public List<?> children;
    }
}
