/*
 * Supplies data-binding helpers: a color resource id for each car type, and a set of three text
 * sizes derived from the user's size setting.
 */
package com.telnelia.util;

import com.telnelia.R;
import com.telnelia.model.impl.dao.CarTypeEnum;
import com.telnelia.storage.Settings;
import com.telnelia.ui.adapters.BindingTextSize;

public class BindingUtils {

    /**
     * Each of the six listed types has a fixed color; any other enum value falls through to a base
     * color chosen by the dark or light theme. A null argument throws NullPointerException at the
     * switch.
     */
    public static int getCarTypeColor(CarTypeEnum carTypeEnum) {
        switch (carTypeEnum){
            case ECONOM :
                return R.color.car_type_color_econom;
            case COMFORT :
                return R.color.car_type_color_comfort;
            case ELITE :
                return R.color.car_type_color_elite;
            case MINIBUS :
                return R.color.car_type_color_minibus;
            case WAGON :
                return R.color.car_type_color_wagon;
            case TRUCK :
                return R.color.car_type_color_truck;
        }

        return Settings.isThemeDark() ? R.color.car_type_color_base_dark : R.color.car_type_color_base_light;
    }

    /**
     * The big size is the raw setting, and Settings derives the medium and small sizes from that
     * value.
     */
    public static BindingTextSize prepareTextSize() {
        final float textSize = Settings.getTextSize();
        BindingTextSize bindingTextSize = new BindingTextSize();
        bindingTextSize.setTextBig(textSize);
        bindingTextSize.setTextMedium(Settings.getMediumTextSize(textSize));
        bindingTextSize.setTextSmall(Settings.getSmallTextSize(textSize));

        return bindingTextSize;
    }
}
