/*
 * Builds news messages from a condition name, resolved through the condition enum (unknown names
 * throw), with the version code always 0.
 */
package com.telnelia.storage.startdialog;

public class NewsMessageFactory {
    private static IMessageCondition getConditionByStringType(String typeName) {
        return IMessageCondition.Condition.getConditionByTypeName(typeName);
    }

    public static NewsMessage getMessage(int messageNo, String messageText, String conditionType) {
        return new NewsMessage(messageNo, messageText, 0, getConditionByStringType(conditionType));
    }
}
