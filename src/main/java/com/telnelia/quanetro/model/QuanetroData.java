/*
 * Carries either a result, which is a tariff manager plus a condition manager, or an error
 * described by an ErrorType with an optional server message and value. It can also carry an
 * exception handed to the inherited wrapper. Each constructor fills one of these shapes and leaves
 * the other fields null. Callers can test hasError before using the managers, and isEmpty tells
 * whether both managers are present.
 */
package com.telnelia.quanetro.model;

import com.telnelia.quanetro.model.conditions.ConditionManager;
import com.telnelia.quanetro.model.tariffs.TariffManager;

public class QuanetroData extends ExceptionWrapper {
    public static final String ERROR_VALUE_UNAVAILABLE = "Unavailable";
    private TariffManager tariffManager;
    private ConditionManager conditionManager;
    private ErrorType errorType;
    private String serverValue;
    private String serverMsg;

    public QuanetroData(TariffManager tManager, ConditionManager cManager) {
        tariffManager = tManager;
        conditionManager = cManager;
    }

    /**
     * The exception goes to the ExceptionWrapper constructor, so hasError can report it through
     * hasException as well as through errorType.
     */
    public QuanetroData(Exception exception, ErrorType errorType) {
        super(exception);
        this.errorType = errorType;
    }

    public QuanetroData(ErrorType errorType) {
        this.errorType = errorType;
    }

    public QuanetroData(ErrorType errorType, String serverMsg) {
        this.errorType = errorType;
        this.serverMsg = serverMsg;
    }

    public QuanetroData(ErrorType errorType, String serverMsg, String serverValue) {
        this.errorType = errorType;
        this.serverMsg = serverMsg;
        this.serverValue = serverValue;
    }

    /**
     * Leaves every field null, so isEmpty is true and hasError depends only on the inherited
     * hasException.
     */
    public QuanetroData() {
    }

    public ConditionManager getConditionManager() {
        return conditionManager;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public String getServerMsg() {
        return serverMsg;
    }

    public String getServerValue() {
        return serverValue;
    }

    public TariffManager getTariffManager() {
        return tariffManager;
    }

    /**
     * The manager constructor leaves errorType null, so for such an instance the result rests on
     * hasException alone; every error constructor sets errorType.
     */
    public boolean hasError() {
        return hasException() || null != errorType;
    }

    /**
     * Error instances never set the managers, so they are always empty here; a manager instance
     * built with one null argument is empty too.
     */
    public boolean isEmpty() {
        return null == tariffManager || null == conditionManager;
    }

    /**
     * Only the two managers are printed; errorType, serverMsg and serverValue do not appear.
     */
    @Override
    public String toString() {
        return "QuanetroData{" +
                "tariffManager=" + tariffManager +
                ", conditionManager=" + conditionManager +
                '}';
    }

    public enum ErrorType {
        ID_NOT_MATCH, SERVER, TIMEOUT, UNKNOWN
    }
}
