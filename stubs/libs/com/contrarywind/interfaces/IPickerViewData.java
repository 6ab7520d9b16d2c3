// Stand-in for Android-PickerView's wheel library (com.contrarywind, not served by any registry): an item that names its own picker text
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
