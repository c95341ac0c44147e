package com.sytero.user.home.bean;

/**
 * The city found for a coordinate (Utils/1006): its name and id.
 */
public class CityCodeBean {
    private String city;
    /**
     * This is the id that identifies the city; the name is only for display.
     */
    private String city_id;

    public String getCity() {
        return city;
    }

    public String getCity_id() {
        return city_id;
    }
}
