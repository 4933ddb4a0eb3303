/*
 * Data holder for a search ranking section: display fields, Items entries and PlatformBean goods.
 * Unlike the other beans, it does not implement Serializable.
 */
package com.torlatec.jus.tabmain.home.search.model;

import com.torlatec.jus.tabmine.fans.model.PlatformBean;

import java.util.List;

public class SearchRankBean {
    public Object cssStyle;
    public String type;
    public String name;
    public List<Items> items;
    public Object icon;
    public Object backdropImg;
    public Object headerImg;
    public List<PlatformBean> selectedGoods;

    /**
     * Items is a non-static inner class, so every instance needs an enclosing SearchRankBean.
     */
    public class Items {
        public String title;
        public String imgUrl;
        public String subTile;
        public String useNavBar;
        public String linkUrl;
    }
}
