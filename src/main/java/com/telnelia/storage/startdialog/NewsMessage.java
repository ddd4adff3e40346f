/*
 * Holds one news message: its number, its text, a version-code value and a condition object whose
 * check decides whether the message applies.
 */
package com.telnelia.storage.startdialog;

/**
 * Contain one message text which should be shown to user
 */
public class NewsMessage {
    private String messageText;
    private int messageNo;
    private int messageDevBranchVersionCode;
    private IMessageCondition condition;

    public NewsMessage(int messageNo, String messageText, int messageDevBranchVersionCode, IMessageCondition condition) {
        this.messageText = messageText;
        this.messageNo = messageNo;
        this.messageDevBranchVersionCode = messageDevBranchVersionCode;
        this.condition = condition;
    }

    /**
     * @return message number
     */
    public int getId() {
        return messageNo;
    }

    public String getMessageText() {
        return messageText;
    }

    public boolean isActual() {
        // Delegates to the condition on every call, and nothing is cached here.
        return condition.isValid();
    }
}
