package com.sytero.user.home.bean;

import java.util.List;

/**
 * Goods details saved on the draft (Order/1007). Sizes are strings; pack lists the
 * packaging choices.
 */
public class GoodsTypeBean {
    /**
     * Only pack has a setter on this bean; every size field stays as the string the reply sent, so
     * parse it before doing any arithmetic.
     */
    private String goods_type;
    private String weight;
    private String volume;
    private String length;
    private String width;
    private String height;
    private List<PackBean> pack;

    public String getGoods_type() {
        return goods_type;
    }

    public String getWeight() {
        return weight;
    }

    public String getVolume() {
        return volume;
    }

    public String getLength() {
        return length;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public List<PackBean> getPack() {
        return pack;
    }

    /**
     * One packaging choice; checked is an int flag (1 = chosen) that the screen rewrites.
     */
    public static class PackBean {
        private String id;
        private String title;
        private int checked;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getChecked() {
            return checked;
        }

        /**
         * This is the one value the client writes back. After the screen rewrites it, the list
         * holds the user's packaging choices.
         */
        public void setChecked(int checked) {
            this.checked = checked;
        }
    }
}
