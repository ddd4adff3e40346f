/*
 * Holds a set of settings values and hands them to the rest of the app. Most setters log the
 * incoming value under the tag "Настройки" and then store it. Some getters fall back to string
 * resources when nothing usable was stored. Defaults set in the field initialisers apply until a
 * setter runs. setSectors differs from the other setters: it stores nothing here and instead
 * builds a SectorsStorage and pushes it to the sectors observer held by NetService's data
 * subjects.
 */
package com.telnelia.storage;

import android.text.TextUtils;
import android.util.Log;

import com.telnelia.R;
import com.telnelia.model.impl.dao.DispatchPhone;
import com.telnelia.model.impl.dao.DynamicMenuItem;
import com.telnelia.network.impl.NetService;
import com.telnelia.view.MTCAApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class ReceivedPreferences {
    /**
     * Initial values for the two display-time fields; they stay in effect until the matching
     * setter is called.
     */
    private static final int DEFAULT_KEEP_MESSAGE_ON_DISPLAY_TIME = 40;
    private static final int DEFAULT_KEEP_MY_ORDERS_ON_DISPLAY_TIME = 180;
    private static final String LOG_TAG = "ReceivedPreferences";
    private String currency;
    private int costSignificantDigits = 2;
    private DispatchPhone[] dispatcherPhones = new DispatchPhone[0];
    private DynamicMenuItem[] dynamicMenuItems = new DynamicMenuItem[0];
    private String fuelDiscountLink;
    private FunctionalPermissions functionalPermissions = new FunctionalPermissions();
    private int keepMessageOnDisplayTime = DEFAULT_KEEP_MESSAGE_ON_DISPLAY_TIME;
    private int keepMyOrderOnDisplayTime = DEFAULT_KEEP_MY_ORDERS_ON_DISPLAY_TIME;
    /**
     * Starts at 0 and stays there until setMaxRadiusToStartPointInEtherInMeters is called.
     */
    private int maxRadiusToStartPointInEtherInMeters = 0;
    private final PingInfo pingInfo = new PingInfo();
    /**
     * Starts as an empty map, but setSectorSoundsMap stores whatever it is given, including null.
     */
    private HashMap<String, String> sectorSoundsMap = new HashMap(0);
    private String sosCaption;

    /**
     * Returns only the items whose getReturnParamType equals i, in their stored order, or null
     * when nothing matches; it never returns an empty array. For example, with stored types 1, 2,
     * 1 and i = 1 it returns the two type-1 items, while i = 3 gives null.
     */
    public DynamicMenuItem[] getDynamicMenuItems(int i) {
        ArrayList arrayList = new ArrayList();
        DynamicMenuItem[] dynamicMenuItemArr = this.dynamicMenuItems;
        // The null check is needed because setDynamicMenuItems stores a null array unchanged.
        if (dynamicMenuItemArr != null) {
            for (DynamicMenuItem dynamicMenuItem : dynamicMenuItemArr) {
                if (dynamicMenuItem.getReturnParamType() == i) {
                    arrayList.add(dynamicMenuItem);
                }
            }
        }
        if (arrayList.isEmpty()) {
            return null;
        }
        return (DynamicMenuItem[]) arrayList.toArray(new DynamicMenuItem[arrayList.size()]);
    }

    public String getCurrency() {
        // Null and empty both fall back to the valuta resource string, so callers always receive a
        // non-empty value.
        if (TextUtils.isEmpty(this.currency)) {
            return MTCAApplication.getApplication().getString(R.string.valuta);
        }
        return this.currency;
    }

    public DispatchPhone[] getDispatcherPhones() {
        return this.dispatcherPhones;
    }

    public DynamicMenuItem[] getDynamicMenuItems() {
        return this.dynamicMenuItems;
    }

    public String getFuelDiscountLink() {
        return this.fuelDiscountLink;
    }

    public FunctionalPermissions getFunctionalPermissions() {
        return this.functionalPermissions;
    }

    public int getKeepMessageOnDisplayTime() {
        return this.keepMessageOnDisplayTime;
    }

    public int getKeepMyOrderOnDisplayTime() {
        return this.keepMyOrderOnDisplayTime;
    }

    public int getMaxRadiusToStartPointInEtherInMeters() {
        return this.maxRadiusToStartPointInEtherInMeters;
    }

    public int getPBI_CostSignificantDigits() {
        return this.costSignificantDigits;
    }

    public PingInfo getPingInfo() {
        return this.pingInfo;
    }

    public HashMap<String, String> getSectorSoundsMap() {
        return this.sectorSoundsMap;
    }

    public String getSosCaption() {
        if (TextUtils.isEmpty(this.sosCaption)) {
            return MTCAApplication.getApplication().getString(R.string.default_sos_caption);
        }
        return this.sosCaption;
    }

    /**
     * The value is logged before it is checked. Integer.MIN_VALUE is ignored and the previous
     * value (2 by default) is kept; any other value, including a negative one, replaces it.
     */
    public void setCostSignificantDigits(int i) {
        Log.d("Настройки", new StringBuilder("Кол-во цифр после запятой(дял цены): ").append(i).toString());
        if (i > Integer.MIN_VALUE) {
            this.costSignificantDigits = i;
        }
    }

    public void setCurrency(String str) {
        Log.d("Настройки", "Валюта: " + str);
        // A null or empty currency leaves the previous value in place, unlike setSosCaption, which
        // stores whatever it is given.
        if (!TextUtils.isEmpty(str)) {
            this.currency = str;
        }
    }

    /**
     * Each phone is logged and then the array is stored as given; a null array is stored too, so
     * getDispatcherPhones can return null.
     */
    public void setDispatcherPhones(DispatchPhone[] dispatchPhoneArr) {
        if (dispatchPhoneArr != null) {
            for (DispatchPhone dispatchPhone : dispatchPhoneArr) {
                Log.d("Настройки", String.format("Телефон диспетчерской %s: %s", dispatchPhone.getItemName(), dispatchPhone.getPhone()));
            }
        }
        this.dispatcherPhones = dispatchPhoneArr;
    }

    public void setDynamicMenuItems(DynamicMenuItem[] dynamicMenuItemArr) {
        if (dynamicMenuItemArr != null) {
            for (DynamicMenuItem dynamicMenuItem : dynamicMenuItemArr) {
                Log.d("Настройки", new StringBuilder("Пункт динамического меню: ").append(dynamicMenuItem.getName()).toString());
            }
        }
        this.dynamicMenuItems = dynamicMenuItemArr;
    }

    public void setFuelDiscountLink(String str) {
        this.fuelDiscountLink = str;
    }

    public void setFunctionalPermissions(FunctionalPermissions functionalPermissions) {
        // The permissions are passed to FunctionalPermissionsUtils.log before they replace the
        // default instance.
        FunctionalPermissionsUtils.log(functionalPermissions);
        this.functionalPermissions = functionalPermissions;
    }

    public void setKeepMessageOnDisplayTime(int i) {
        Log.d("Настройки", "Длительность отображения сообщения, с: " + i);
        this.keepMessageOnDisplayTime = i;
    }

    public void setKeepMyOrderOnDisplayTime(int i) {
        Log.d("Настройки", "Длительность отображения полученного заказа, с: " + i);
        this.keepMyOrderOnDisplayTime = i;
    }

    public void setMaxRadiusToStartPointInEtherInMeters(int i) {
        Log.d("Настройки", "Отображать расстояние до точки подачи в эфире у водителя в радиусе: " + i);
        this.maxRadiusToStartPointInEtherInMeters = i;
    }

    public void setSectorSoundsMap(HashMap<String, String> hashMap) {
        this.sectorSoundsMap = hashMap;
    }

    /**
     * Sector names take precedence over the hash. The hash path tries to restore cached sectors
     * from SharedPreferences, and with neither argument an empty storage is published. Every
     * successful path ends with a single onNext to the sectors observer.
     */
    public void setSectors(String[] sectorNames, String sectorsHash) {
        try {
            SectorsStorage sectorsStorage;
            if (sectorNames != null) {
                sectorsStorage = new SectorsStorage(sectorNames);
            } else if (sectorsHash != null) {
                sectorsStorage = new SectorsStorage(sectorsHash);
            } else {
                sectorsStorage = new SectorsStorage(new String[0]);
            }
            NetService.getDataSubjects().getSectorsStorageObserver().onNext(sectorsStorage);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any value, including null or empty, is stored; getSosCaption then falls back to the
     * default_sos_caption resource.
     */
    public void setSosCaption(String str) {
        Log.d("Настройки", "Текст СОС: " + str);
        this.sosCaption = str;
    }
}
