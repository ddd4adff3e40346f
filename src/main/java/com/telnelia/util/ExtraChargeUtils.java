/*
 * Maps extra-charge types to label and icon resource ids and parses type names into a list of
 * those types. Icon lookups read Settings.isThemeDark() on every call, so the dark or light
 * drawable follows the theme at the moment of the call. ExtraChargesList.loadFromStrings refills
 * one static list and returns that same object, so a list returned earlier changes when it is
 * called again. The same fifteen constants appear in the label map and in both icon maps, so a new
 * constant needs a case in all three.
 */
package com.telnelia.util;

import androidx.annotation.Keep;

import com.telnelia.R;
import com.telnelia.storage.Settings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExtraChargeUtils {

  public static class ExtraChargesList {
    /**
     * Shared by every caller: each loadFromStrings call clears and refills this one instance.
     */
    private static List<ExtraChargeType> extraChargeList = new ArrayList<>();

    public static List<ExtraChargeType> loadFromStrings(List<String> extraChargesTypeStrings) {
      // Clearing first means the result holds only the names passed in this call, never leftovers
      // from an earlier call.
      extraChargeList.clear();
      for (String extra : extraChargesTypeStrings) {
        try {
          // valueOf needs an exact, case-sensitive constant name: "FUEL" is added, "fuel" throws
          // IllegalArgumentException and a null element throws NullPointerException, and both are
          // caught and skipped. Duplicates are kept, so ["FUEL", "FUEL"] gives two entries. A null
          // input list fails at the loop and is not caught.
          ExtraChargeType type = ExtraChargeType.valueOf(extra);
          extraChargeList.add(type);
        } catch (Exception ex) { // unknown type names are skipped
        }
      }
      // Returns the shared static list itself, so later calls overwrite what the caller holds.
      return extraChargeList;
    }
  }

  public static class ExtraChargesUtils {
    /**
     * A null item throws NullPointerException in the switch of either icon map.
     */
    public static int drawIdByExtraChargeType(ExtraChargeType item) {
      if (Settings.isThemeDark()) {
        return getDarkExtraIcon(item);
      } else {
        return getLightExtraIcon(item);
      }
    }

    /**
     * Same drawables the icon maps fall back to in their default branches.
     */
    public static int customExtraChargesDrawId() {
      if (Settings.isThemeDark()) {
        return R.drawable.ic_custom_service_dark;
      } else {
        return R.drawable.ic_custom_service_light;
      }
    }

    /**
     * Counts 1 to 8 get their own numbered drawable; 0, negative counts and anything from 9 up all
     * get the "9 more" drawable, e.g. 3 gives ic_3_more and 12 gives ic_9_more.
     */
    public static int moreIconByCount(int count) {
      if (Settings.isThemeDark()) {
        return getDarkMoreIcon(count);
      } else {
        return getLightMoreIcon(count);
      }
    }

    /**
     * Every current constant has a case, so the return after the switch is reached only by a
     * constant that has no case here.
     */
    public static int stringIdByExtraChargeType(ExtraChargeType val) {
      switch (val) {
        case MEET:
          return R.string.item_additional_options_meet;
        case ENGLISH:
          return R.string.item_additional_options_english;
        case COURIER:
          return R.string.item_additional_options_courier_delivery;
        case BABY_SEAT:
          return R.string.item_additional_options_baby_seat;
        case BAGGAGE:
          return R.string.item_additional_options_baggage;
        case ANIMAL:
          return R.string.item_additional_options_animal;
        case CONDIT:
          return R.string.item_additional_options_air_conditioner;
        case DRIVER:
          return R.string.item_additional_options_driver;
        case TERMINAL:
          return R.string.item_additional_options_terminal;
        case CHECK:
          return R.string.item_additional_options_receipt;
        case FUEL:
          return R.string.item_additional_options_fuel;
        case CABLE:
          return R.string.item_additional_options_cable;
        case NO_SMOKE:
          return R.string.item_additional_options_no_smoke;
        case WIRES:
          return R.string.item_additional_options_wires;
        case SMOKE:
          return R.string.item_additional_options_smoke;
      }
      return R.string.item_additional_options_undefined;
    }

    /**
     * Mirrors getLightExtraIcon case for case; the default is reached only by a constant with no
     * case.
     */
    private static int getDarkExtraIcon(ExtraChargeType item) {
      switch (item) {
        case WIRES:
          return R.drawable.ic_provod_dark;
        case SMOKE:
          return R.drawable.ic_smoke_dark;
        case BAGGAGE:
          return R.drawable.ic_baggage_dark;
        case ANIMAL:
          return R.drawable.ic_animal_dark;
        case CONDIT:
          return R.drawable.ic_snow_dark;
        case COURIER:
          return R.drawable.ic_courier_dark;
        case MEET:
          return R.drawable.ic_nameplate_dark;
        case TERMINAL:
          return R.drawable.ic_terminal_dark;
        case CHECK:
          return R.drawable.ic_check_dark;
        case BABY_SEAT:
          return R.drawable.ic_baby_dark;
        case NO_SMOKE:
          return R.drawable.ic_no_smoking_dark;
        case ENGLISH:
          return R.drawable.ic_english_dark;
        case CABLE:
          return R.drawable.ic_tros_dark;
        case DRIVER:
          return R.drawable.ic_driver_dark;
        case FUEL:
          return R.drawable.ic_petrol_dark;
        default:
          return R.drawable.ic_custom_service_dark;
      }
    }

    private static int getLightExtraIcon(ExtraChargeType item) {
      switch (item) {
        case WIRES:
          return R.drawable.ic_provod_light;
        case SMOKE:
          return R.drawable.ic_smoke_light;
        case BAGGAGE:
          return R.drawable.ic_baggage_light;
        case ANIMAL:
          return R.drawable.ic_animal_light;
        case CONDIT:
          return R.drawable.ic_snow_light;
        case COURIER:
          return R.drawable.ic_courier_light;
        case MEET:
          return R.drawable.ic_nameplate_light;
        case TERMINAL:
          return R.drawable.ic_terminal_light;
        case CHECK:
          return R.drawable.ic_check_light;
        case BABY_SEAT:
          return R.drawable.ic_baby_light;
        case NO_SMOKE:
          return R.drawable.ic_no_smoking_light;
        case ENGLISH:
          return R.drawable.ic_english_light;
        case CABLE:
          return R.drawable.ic_tros_light;
        case DRIVER:
          return R.drawable.ic_driver_light;
        case FUEL:
          return R.drawable.ic_petrol_light;
        default:
          return R.drawable.ic_custom_service_light;
      }
    }

    /**
     * Any count not in 1 to 8 falls to the default, so the last badge stands for nine or more.
     */
    private static int getLightMoreIcon(int count) {
      switch (count) {
        case 1:
          return R.drawable.ic_1_more_light;
        case 2:
          return R.drawable.ic_2_more_light;
        case 3:
          return R.drawable.ic_3_more_light;
        case 4:
          return R.drawable.ic_4_more_light;
        case 5:
          return R.drawable.ic_5_more_light;
        case 6:
          return R.drawable.ic_6_more_light;
        case 7:
          return R.drawable.ic_7_more_light;
        case 8:
          return R.drawable.ic_8_more_light;
        default:
          return R.drawable.ic_9_more_light;
      }
    }

    private static int getDarkMoreIcon(int count) {
      switch (count) {
        case 1:
          return R.drawable.ic_1_more_dark;
        case 2:
          return R.drawable.ic_2_more_dark;
        case 3:
          return R.drawable.ic_3_more_dark;
        case 4:
          return R.drawable.ic_4_more_dark;
        case 5:
          return R.drawable.ic_5_more_dark;
        case 6:
          return R.drawable.ic_6_more_dark;
        case 7:
          return R.drawable.ic_7_more_dark;
        case 8:
          return R.drawable.ic_8_more_dark;
        default:
          return R.drawable.ic_9_more_dark;
      }
    }
  }

  @Keep
  public enum ExtraChargeType implements Serializable {
    BAGGAGE, ANIMAL, CONDIT, COURIER, MEET, TERMINAL, CHECK, BABY_SEAT, DRIVER, NO_SMOKE, ENGLISH, CABLE, FUEL,
    WIRES, SMOKE
  }
}
