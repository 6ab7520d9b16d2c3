/*
 * Describes one province: its name, its cities, and each city's list of districts. The province's
 * name is also the text shown for this entry in the picker.
 */
package com.brilavel.yijia.api.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/** 省份 (assets/province.json 的一项): 省名和它的城市, 每个城市带区县 */
public class AddressJsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    /**
     * The getter is named getCityList, but the field it returns is city.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    // 省份选择器显示的文字
    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public static class CityBean {

        private String name;
        /**
         * District names are plain strings, not objects.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
