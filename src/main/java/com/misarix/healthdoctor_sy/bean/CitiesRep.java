/*
 * A reply that lists areas under areaCities.
 */
package com.misarix.healthdoctor_sy.bean;

import java.util.List;

public class CitiesRep {
    List<AreaCities> areaCities;

    public List<AreaCities> getAreaCities() {
        return areaCities;
    }

    /**
     * Each area carries its own id and code plus the ids of its city and province, so a list can
     * be grouped by either parent.
     */
    public static class AreaCities {
        long id;
        String code;
        String name;
        long cityId;
        long provinceId;

        public long getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public long getCityId() {
            return cityId;
        }

        public long getProvinceId() {
            return provinceId;
        }
    }
}
