package com.sytero.user.mine.util;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of the region.json asset, with its cities and their areas; the picker shows its name.
 */
public class CityJsonBean implements IPickerViewData {
    /**
     * There are no setters. The fields are filled by JSON parsing, so their names must match the
     * keys in region.json.
     */
    private String _id;
    private String name;
    private List<CityBean> city;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    /**
     * Null when the province has no city key, so callers check before iterating.
     */
    public List<CityBean> getCity() {
        return city;
    }

    /**
     * The picker shows only the name, not _id.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * A city of the province.
     */
    public static class CityBean {
        private String _id;
        private String name;
        private List<AreaBean> area;

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        /**
         * Null when the city has no area key.
         */
        public List<AreaBean> getArea() {
            return area;
        }

        /**
         * An area (district) of the city.
         */
        public static class AreaBean {
            private String _id;
            private String name;

            public String get_id() {
                return _id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
