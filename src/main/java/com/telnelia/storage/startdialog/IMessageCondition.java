/*
 * Defines a yes/no check that decides whether a news message applies now, plus an enum that binds
 * each condition name to one check instance, so a name read from data can be turned into its
 * check.
 */
package com.telnelia.storage.startdialog;

import com.telnelia.storage.startdialog.conditions.NoneCondition;
import com.telnelia.storage.startdialog.conditions.ScreenRotationDisabledCondition;
import com.telnelia.storage.startdialog.conditions.ScreenRotationEnabledCondition;

public interface IMessageCondition {
    public enum Condition {
        None(new NoneCondition()),
        ScreenOrientationFixed(new ScreenRotationDisabledCondition()),
        ScreenOrientationSystem(new ScreenRotationEnabledCondition());

        /**
         * Created once when the enum loads and shared by every message that names this constant.
         */
        private IMessageCondition condition;

        Condition(IMessageCondition condition) {
            this.condition = condition;
        }

        /**
         * Like valueOf, but returns the condition of the matching constant
         * and throws {@link IllegalArgumentException} if no constant has the given name.
         */
        public static IMessageCondition getConditionByTypeName(String typeName) {
            for (Condition condition : Condition.values()) {
                // Matching is exact and case-sensitive against the constant name, so "None"
                // matches but "none" throws.
                if (condition.toString().equals(typeName)) {
                    return condition.condition;
                }
            }
            throw new IllegalArgumentException("Wrong type name was received: " + typeName);
        }
    }


    boolean isValid();
}
