package com.telnelia.network.rx.xml.parsers;

import com.ximpleware.VTDNav;

import com.telnelia.quanetro.model.conditions.Condition;
import com.telnelia.quanetro.model.tariffs.Tariff;
import com.telnelia.quanetro.model.tariffs.TariffFactory;
import com.telnelia.quanetro.model.tariffs.TariffManager;
import com.ximpleware.NavException;

import java.util.ArrayList;
import java.util.List;

public class QuanetroXmlParser extends AbstractXMLPacketParser {

    public static final String START_ORDER_RESULT = "StartOrderResult";

    public static final String FINISH_ORDER_RESULT = "FinishOrderResult";

    public static final String VALUE = "Value";

    public static final String ID = "Id";

    public static final String COST = "Cost";

    public static final String NAME = "Name";

    public static final String TEXT = "Text";

    public static final String TYPE = "Type";

    public static final String TARIFFS = "Tariffs";

    public static final String ROUND = "Round";

    public static final String ROUND_TYPE = "RoundType";

    public static final String TARIFF = "Tariff";

    public static final String CONDITIONS = "Conditions";

    public static final String CONDITION = "Condition";

    public static final String MIN_TARIFF = "MinTariff";

    /**
     * Moves from the root to I/Tariffs through navigateToElementFromRoot, then to its first
     * MinTariff child, or to its first Tariff child when there is no MinTariff; false means there
     * is no list to walk.
     */
    private static boolean navigateToTariffs(VTDNav vtdNav) throws NavException {
        return vtdNav.toElement(VTDNav.ROOT)
                && navigateToElementFromRoot(vtdNav, "I", TARIFFS)
                && (vtdNav.toElement(VTDNav.FIRST_CHILD, MIN_TARIFF) || vtdNav.toElement(
                VTDNav.FIRST_CHILD, TARIFF));
    }

    /**
     * Follows the same path as navigateToTariffs but ends on the first Condition child of
     * I/Conditions.
     */
    private static boolean navigateToConditions(VTDNav vtdNav)
            throws NavException {
        return vtdNav.toElement(VTDNav.ROOT)
                && navigateToElementFromRoot(vtdNav, "I", CONDITIONS)
                && vtdNav.toElement(VTDNav.FIRST_CHILD, CONDITION);
    }

    /**
     * Reads the same Value attribute of StartOrderResult that getServerValue reads.
     */
    public static String getValue(VTDNav vtdNav) {
        return getDataElementAttributeString(vtdNav, START_ORDER_RESULT, VALUE);
    }

    public static String getServerValue(VTDNav vtdNav) {
        return getDataElementAttributeString(vtdNav, START_ORDER_RESULT, VALUE);
    }

    public static int getFinishOrderId(VTDNav vtdNav) {
        // -1 is the fallback passed to the int reader for the Id attribute; getStartOrderId uses
        // it the same way.
        return getDataElementAttributeInt(vtdNav, FINISH_ORDER_RESULT, ID, -1);
    }

    public static String getServerMsg(VTDNav vtdNav) {
        return getDataElementAttributeString(vtdNav, START_ORDER_RESULT, TEXT);
    }

    public static int getStartOrderId(VTDNav vtdNav) {
        return getDataElementAttributeInt(vtdNav, START_ORDER_RESULT, ID, -1);
    }

    public static String getTariffsName(VTDNav vtdNav) {
        return getDataElementAttributeString(vtdNav, TARIFFS, NAME);
    }

    private static String getRoundType(VTDNav vtdNav) {
        return getDataElementAttributeString(vtdNav, TARIFFS, ROUND_TYPE);
    }

    private static String getRoundValue(VTDNav vtdNav) {
        return getDataElementAttributeString(vtdNav, TARIFFS, ROUND);
    }


    /**
     * Reads the Type, Name and Value attributes of the current element and passes them to the
     * static TariffFactory.createCondition.
     */
    private static Condition getCondition(
            VTDNav vtdNav, TariffFactory tariffFactory)
            throws NavException {
        String type = getAttributeString(vtdNav, TYPE);
        String name = getAttributeString(vtdNav, NAME);
        String value = getAttributeString(vtdNav, VALUE);
        return TariffFactory.createCondition(type, name, value);
    }

    public static List<Condition> getConditions(VTDNav vtdNav, TariffFactory tariffFactory) throws NavException {
        List<Condition> conditions = new ArrayList<>(8);
        if (navigateToConditions(vtdNav)) {
            do {
                // A clone is read so that attribute lookups cannot move the cursor the sibling
                // loop advances; a null condition is skipped.
                Condition condition = getCondition(vtdNav.cloneNav(), tariffFactory);
                if (condition != null)
                    conditions.add(condition);
            } while (vtdNav.toElement(VTDNav.NEXT_SIBLING));
        }
        return conditions;
    }

    private static Tariff getTariff(VTDNav vtdNav, TariffFactory tariffFactory) throws NavException {
        // Any sibling named MinTariff is flagged; all other elements are created as ordinary
        // tariffs.
        boolean isMinTariff = vtdNav.matchElement(MIN_TARIFF);
        String type = getAttributeString(vtdNav, TYPE);
        String name = getAttributeString(vtdNav, NAME);
        String cost = getAttributeString(vtdNav, COST);
        String value = getAttributeString(vtdNav, VALUE);
        return tariffFactory.create(type, name, cost, value, isMinTariff);
    }

    /**
     * Combines the RoundType and Round attributes of Tariffs into one Round.
     */
    public static TariffManager.Round getRound(VTDNav vtdNav) {
        String roundType = getRoundType(vtdNav);
        String roundValue = getRoundValue(vtdNav);
        return new TariffManager.Round(roundType, roundValue);
    }

    public static List<Tariff> getTariffs(VTDNav vtdNav, TariffFactory tariffFactory) throws NavException {
        // 8 is only the initial capacity; the list grows with the number of siblings.
        List<Tariff> tariffs = new ArrayList<>(8);
        // The walk starts at MinTariff when present, else at the first Tariff, and covers every
        // later sibling whatever its name.
        if (navigateToTariffs(vtdNav)) {
            do {
                Tariff tariff = getTariff(vtdNav.cloneNav(), tariffFactory);
                if (tariff != null)
                    tariffs.add(tariff);
            } while (vtdNav.toElement(VTDNav.NEXT_SIBLING));
        }
        return tariffs;
    }



}
